package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData, built with no starting value.
 */
internal object FansLoadMoreInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
