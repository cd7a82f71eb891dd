package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Refresh starts enabled here, unlike the notice and system refresh defaults.
 */
object BindLetterDetailRefreshEnableDefault:
  ZeroArgFunction<MutableLiveData<Boolean>> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(true)
  }
}
