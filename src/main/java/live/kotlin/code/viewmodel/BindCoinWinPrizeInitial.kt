package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The coin win prize holder is created without an initial value.
 */
internal object BindCoinWinPrizeInitial : () -> ObservableValue<BigSpinCoinWinPrizeEntity> {
    override fun invoke(): ObservableValue<BigSpinCoinWinPrizeEntity> {
        return ObservableValue()
    }
}
