package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The balance holder starts at "-", a placeholder rather than a number.
 */
internal object BindBalanceInitial : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue("-")
    }
}
