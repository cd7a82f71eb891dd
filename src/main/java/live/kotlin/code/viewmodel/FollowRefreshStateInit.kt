package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each call returns a new ObservableValue that starts as false.
 */
internal object FollowRefreshStateInit : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
