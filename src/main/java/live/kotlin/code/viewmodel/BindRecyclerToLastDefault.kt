/*
 * Returns a new Boolean LiveData for the scroll-to-last flag, starting false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindRecyclerToLastDefault:
  () -> MutableLiveData<Boolean> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
