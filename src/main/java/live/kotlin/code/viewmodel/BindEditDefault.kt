/*
 * Each call returns a new Boolean LiveData for the edit flag, starting false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindEditDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
