package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The coins popup flag starts false, and each call returns a fresh holder.
 */
internal object BindCoinsPopShowInitial : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
