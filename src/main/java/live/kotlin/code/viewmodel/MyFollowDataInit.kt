package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

/**
 * Each call returns a new MutableLiveData built without an initial list.
 */
internal object MyFollowDataInit : () -> MutableLiveData<ArrayList<CommonUserItemModel>> {
    override fun invoke(): MutableLiveData<ArrayList<CommonUserItemModel>> {
        return MutableLiveData()
    }
}
