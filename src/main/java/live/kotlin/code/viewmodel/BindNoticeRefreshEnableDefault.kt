package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Notice refresh starts disabled, unlike the letter-detail refresh default.
 */
object BindNoticeRefreshEnableDefault:
  ZeroArgFunction<MutableLiveData<Boolean>> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
