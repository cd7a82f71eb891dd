/*
 * Each call returns a new Boolean LiveData for letter-detail refresh state, starting false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindLetterDetailRefreshStateDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
