/*
 * Creates an unset LiveData for a BigSpinCoinWinPrizeEntity; observers get no callback until a
 * value is first set or posted.
 */
package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import androidx.lifecycle.MutableLiveData

internal object BindCoinWinPrizeInitial : () -> MutableLiveData<BigSpinCoinWinPrizeEntity> {
    override fun invoke(): MutableLiveData<BigSpinCoinWinPrizeEntity> {
        return MutableLiveData()
    }
}
