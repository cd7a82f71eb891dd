/*
 * Creates a new Float LiveData that starts at 11, a fresh instance per call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindCoinSpinTxtSizeInitial : () -> MutableLiveData<Float> {
    override fun invoke(): MutableLiveData<Float> {
        return MutableLiveData(11f)
    }
}
