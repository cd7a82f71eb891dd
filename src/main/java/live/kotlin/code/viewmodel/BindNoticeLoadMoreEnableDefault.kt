/*
 * Returns a new Boolean LiveData for notice load-more enablement, starting false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindNoticeLoadMoreEnableDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
