/*
 * Each call returns a new Boolean LiveData for letter-detail refresh enablement, starting true.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindLetterDetailRefreshEnableDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(true)
  }
}
