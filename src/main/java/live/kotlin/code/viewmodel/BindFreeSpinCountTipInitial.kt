package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The free spin count tip starts empty, the same as the coin spin tip.
 */
internal object BindFreeSpinCountTipInitial : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue("")
    }
}
