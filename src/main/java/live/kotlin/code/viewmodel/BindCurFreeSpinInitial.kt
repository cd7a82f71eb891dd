package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Starts from BigSpinEntity.defaultEntity, as the current coin spin holder does.
 */
internal object BindCurFreeSpinInitial : () -> ObservableValue<BigSpinEntity> {
    override fun invoke(): ObservableValue<BigSpinEntity> {
        return ObservableValue(BigSpinEntity.defaultEntity)
    }
}
