package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a new flag holder with no initial value.
 */
internal val bindUserLetterLoadMore: () -> MutableLiveData<Boolean> = {
    MutableLiveData<Boolean>()
}
