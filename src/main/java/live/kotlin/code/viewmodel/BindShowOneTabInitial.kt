package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The one-tab flag starts false, while the two-tab flag starts true.
 */
internal object BindShowOneTabInitial : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
