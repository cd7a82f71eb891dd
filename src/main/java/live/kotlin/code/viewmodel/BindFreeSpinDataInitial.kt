package live.kotlin.code.viewmodel

import live.kotlin.code.entity.BigSpinEntity
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The list holder is built with no initial list, unlike the seeded holders.
 */
internal object BindFreeSpinDataInitial : () -> ObservableValue<List<BigSpinEntity>> {
    override fun invoke(): ObservableValue<List<BigSpinEntity>> {
        return ObservableValue()
    }
}
