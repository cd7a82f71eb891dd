/*
 * Returns a new Boolean LiveData for notice refresh state, starting false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindNoticeRefreshStateDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
