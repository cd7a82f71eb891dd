/*
 * Creates a new Boolean LiveData that starts at true, a separate instance per call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BindShowTwoTabInitial : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(true)
    }
}
