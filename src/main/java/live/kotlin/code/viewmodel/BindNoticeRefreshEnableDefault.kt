/*
 * Returns a new Boolean LiveData for notice refresh enablement, starting false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindNoticeRefreshEnableDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
