/*
 * Creates an unset LiveData for a list of BigSpinEntity, so observers stay silent until a list is
 * assigned.
 */
package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import androidx.lifecycle.MutableLiveData

internal object BindFreeSpinDataInitial : () -> MutableLiveData<List<BigSpinEntity>> {
    override fun invoke(): MutableLiveData<List<BigSpinEntity>> {
        return MutableLiveData()
    }
}
