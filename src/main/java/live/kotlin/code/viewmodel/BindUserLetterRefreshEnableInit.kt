package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Starts false; each call yields a separate holder.
 */
internal val bindUserLetterRefreshEnable: () -> ObservableValue<Boolean> = {
    ObservableValue(false)
}
