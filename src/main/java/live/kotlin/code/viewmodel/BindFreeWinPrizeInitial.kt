/*
 * Creates an unset LiveData for a BigSpinWinPrizeEntity; observers get no callback until a value
 * is first set or posted.
 */
package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinWinPrizeEntity
import androidx.lifecycle.MutableLiveData

internal object BindFreeWinPrizeInitial : () -> MutableLiveData<BigSpinWinPrizeEntity> {
    override fun invoke(): MutableLiveData<BigSpinWinPrizeEntity> {
        return MutableLiveData()
    }
}
