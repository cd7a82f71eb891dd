/*
 * Creates a new LiveData seeded with BigSpinEntity.defaultEntity, so observers see that entity
 * before any real data is assigned.
 */
package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import androidx.lifecycle.MutableLiveData

internal object BindCurCoinSpinInitial : () -> MutableLiveData<BigSpinEntity> {
    override fun invoke(): MutableLiveData<BigSpinEntity> {
        return MutableLiveData(BigSpinEntity.defaultEntity)
    }
}
