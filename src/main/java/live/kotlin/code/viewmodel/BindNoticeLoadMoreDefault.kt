/*
 * Returns a new Boolean LiveData with no initial value, so observers get nothing until one is set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindNoticeLoadMoreDefault:
  () -> MutableLiveData<Boolean>
{

  override fun invoke():MutableLiveData<Boolean>
  {
    return MutableLiveData()
  }
}
