/*
 * Returns a new Boolean LiveData for system load-more enablement, starting false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindSystemLoadMoreEnableDefault:
	() -> MutableLiveData<Boolean> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
