/*
 * Each call returns a new LiveData for notice items; with no initial list its value reads null
 * until set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

object BindNoticeDataDefault:
  () -> MutableLiveData<ArrayList<CommonMsgItemModel>> {
  override fun invoke():
    MutableLiveData<ArrayList<CommonMsgItemModel>> {
    return MutableLiveData()
  }
}
