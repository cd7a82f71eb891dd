package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The dismiss flag starts false, and each invocation returns a separate holder.
 */
internal object BindDialogDismissInitial : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
