package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a new integer holder starting at 1.
 */
internal val bindUserLetterRvStatus: () -> MutableLiveData<Int> = {
    MutableLiveData(1)
}
