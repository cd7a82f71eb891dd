package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinWinPrizeEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The free win prize holder is created with no initial value.
 */
internal object BindFreeWinPrizeInitial : () -> ObservableValue<BigSpinWinPrizeEntity> {
    override fun invoke(): ObservableValue<BigSpinWinPrizeEntity> {
        return ObservableValue()
    }
}
