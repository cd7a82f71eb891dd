package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each call returns a new ObservableValue holding an empty string.
 */
internal object FollowSearchTxtInit : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue("")
    }
}
