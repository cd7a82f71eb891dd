/*
 * Creates a new Boolean LiveData that starts at false; each invocation returns a distinct
 * instance.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindDialogDismissInitial : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
