/*
 * Creates a LiveData for a BigSpinCoinEntity with no value set, so observers receive nothing until
 * a value is assigned.
 */
package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinCoinEntity
import androidx.lifecycle.MutableLiveData

internal object BindCoinSpinDataInitial : () -> MutableLiveData<BigSpinCoinEntity> {
    override fun invoke(): MutableLiveData<BigSpinCoinEntity> {
        return MutableLiveData()
    }
}
