package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each call returns a new holder whose animation flag starts true.
 */
internal object BindAnimShowInitial : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(true)
    }
}
