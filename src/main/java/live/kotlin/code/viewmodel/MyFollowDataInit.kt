package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import java.util.ArrayList

/**
 * Each call returns a new ObservableValue built without an initial list.
 */
internal object MyFollowDataInit : () -> ObservableValue<ArrayList<CommonUserItemModel>> {
    override fun invoke(): ObservableValue<ArrayList<CommonUserItemModel>> {
        return ObservableValue()
    }
}
