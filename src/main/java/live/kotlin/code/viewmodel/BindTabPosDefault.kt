/*
 * Returns a new Int LiveData for the tab position, starting at index 0.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindTabPosDefault:
  () -> MutableLiveData<Int> {
  override fun invoke():
    MutableLiveData<Int> {
    return MutableLiveData(0)
  }
}
