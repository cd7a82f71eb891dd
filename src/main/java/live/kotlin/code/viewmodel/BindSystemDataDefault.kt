/*
 * Returns a new LiveData for system message items; with no initial list its value is null until
 * one is set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

object BindSystemDataDefault:
	() -> MutableLiveData<ArrayList<CommonMsgItemModel>> {
	override fun invoke(): MutableLiveData<ArrayList<CommonMsgItemModel>> {
		return MutableLiveData<ArrayList<CommonMsgItemModel>>()
	}
}
