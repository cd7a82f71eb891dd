/*
 * Returns a new Int LiveData for the system list status, starting at 1.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindSystemRvStatusDefault:
	() -> MutableLiveData<Int> {
	override fun invoke(): MutableLiveData<Int> {
		return MutableLiveData(1)
	}
}
