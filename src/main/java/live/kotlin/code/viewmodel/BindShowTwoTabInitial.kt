package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The two-tab flag starts true, the opposite of the one-tab default.
 */
internal object BindShowTwoTabInitial : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(true)
    }
}
