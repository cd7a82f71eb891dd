/*
 * Returns a new Boolean LiveData for the select-all flag, starting false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindSelectAllDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
