package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each call returns a new ObservableValue that starts at 1.
 */
internal object FansRvStatusInit : () -> ObservableValue<Int> {
    override fun invoke(): ObservableValue<Int> {
        return ObservableValue(1)
    }
}
