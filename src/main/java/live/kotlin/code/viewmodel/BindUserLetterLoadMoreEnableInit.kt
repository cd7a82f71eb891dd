package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a new flag holder starting at false.
 */
internal val bindUserLetterLoadMoreEnable: () -> MutableLiveData<Boolean> = {
    MutableLiveData(false)
}
