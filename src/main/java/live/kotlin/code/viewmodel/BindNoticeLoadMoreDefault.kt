package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * No initial value, so LiveData observers get nothing until one is set.
 */
object BindNoticeLoadMoreDefault:
  ZeroArgFunction<MutableLiveData<Boolean>>
{

  override fun invoke():MutableLiveData<Boolean>
  {
    return MutableLiveData()
  }
}
