/*
 * Returns a new Boolean LiveData for the system select-all flag, starting false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindSystemSelectAllDefault:
	() -> MutableLiveData<Boolean> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
