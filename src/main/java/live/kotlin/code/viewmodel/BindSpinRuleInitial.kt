package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The spin rule text has no initial value, unlike the empty-string tips.
 */
internal object BindSpinRuleInitial : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue()
    }
}
