package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData holding an empty string.
 */
internal object FansSearchTxtInit : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("")
    }
}
