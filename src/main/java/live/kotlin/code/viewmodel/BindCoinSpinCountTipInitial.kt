/*
 * Creates a new String LiveData that starts with empty text, one per call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindCoinSpinCountTipInitial : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("")
    }
}
