package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Starts false; a new holder per call keeps instances independent.
 */
object BindNoticeRefreshStateDefault:
  ZeroArgFunction<MutableLiveData<Boolean>> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
