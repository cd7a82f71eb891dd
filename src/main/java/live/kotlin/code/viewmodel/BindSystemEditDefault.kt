/*
 * Returns a new Boolean LiveData for the system edit flag, starting false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindSystemEditDefault:
	() -> MutableLiveData<Boolean> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
