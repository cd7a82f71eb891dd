package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Seeded with BigSpinEntity.defaultEntity, the same default the free spin holder starts with.
 */
internal object BindCurCoinSpinInitial : () -> ObservableValue<BigSpinEntity> {
    override fun invoke(): ObservableValue<BigSpinEntity> {
        return ObservableValue(BigSpinEntity.defaultEntity)
    }
}
