package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Starts at 1; each call yields a separate holder.
 */
internal val bindUserLetterRvStatus: () -> ObservableValue<Int> = {
    ObservableValue(1)
}
