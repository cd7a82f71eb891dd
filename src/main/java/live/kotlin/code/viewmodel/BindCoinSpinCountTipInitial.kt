package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The coin spin count tip starts as an empty string in a new holder.
 */
internal object BindCoinSpinCountTipInitial : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue("")
    }
}
