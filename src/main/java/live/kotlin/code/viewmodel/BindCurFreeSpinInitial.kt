package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import observable.ObservableValue

/**
 * Starts from BigSpinEntity.defaultEntity, as the current coin spin holder does.
 */
internal object BindCurFreeSpinInitial : () -> ObservableValue<BigSpinEntity> {
    override fun invoke(): ObservableValue<BigSpinEntity> {
        return ObservableValue(BigSpinEntity.defaultEntity)
    }
}
