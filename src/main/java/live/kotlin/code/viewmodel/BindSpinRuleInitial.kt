/*
 * Creates a String LiveData with no value set, so its value reads null until assigned.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindSpinRuleInitial : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
