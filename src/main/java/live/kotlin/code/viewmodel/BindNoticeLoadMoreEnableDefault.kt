package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Load-more starts with false set, not unset like BindNoticeLoadMoreDefault.
 */
object BindNoticeLoadMoreEnableDefault:
  ZeroArgFunction<MutableLiveData<Boolean>> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
