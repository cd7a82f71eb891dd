package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The coin spin text size starts at 11f, the same as the free spin default.
 */
internal object BindCoinSpinTxtSizeInitial : () -> ObservableValue<Float> {
    override fun invoke(): ObservableValue<Float> {
        return ObservableValue(11f)
    }
}
