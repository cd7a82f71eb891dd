package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData that starts at 1.
 */
internal object FansRvStatusInit : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(1)
    }
}
