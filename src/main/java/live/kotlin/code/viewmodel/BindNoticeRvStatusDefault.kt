/*
 * Returns a new Int LiveData for the notice list status, starting at 1.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindNoticeRvStatusDefault:
  () -> MutableLiveData<Int> {
  override fun invoke():
    MutableLiveData<Int> {
    return MutableLiveData(1)
  }
}
