package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinCoinEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Built with no initial value, unlike the holders seeded with a default entity.
 */
internal object BindCoinSpinDataInitial : () -> ObservableValue<BigSpinCoinEntity> {
    override fun invoke(): ObservableValue<BigSpinCoinEntity> {
        return ObservableValue()
    }
}
