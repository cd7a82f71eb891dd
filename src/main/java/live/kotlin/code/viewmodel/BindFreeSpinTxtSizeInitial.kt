package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The free spin text size starts at 11f, the same as the coin spin text.
 */
internal object BindFreeSpinTxtSizeInitial : () -> ObservableValue<Float> {
    override fun invoke(): ObservableValue<Float> {
        return ObservableValue(11f)
    }
}
