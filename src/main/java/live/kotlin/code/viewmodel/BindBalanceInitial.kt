/*
 * Creates a new String LiveData that starts out holding a dash placeholder.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindBalanceInitial : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("-")
    }
}
