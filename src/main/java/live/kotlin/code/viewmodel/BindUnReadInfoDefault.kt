/*
 * Returns a new LiveData for unread message info that holds no value until one is set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import live.kotlin.code.entity.MsgUnReadInfo

object BindUnReadInfoDefault:
  () -> MutableLiveData<MsgUnReadInfo> {
  override fun invoke():
    MutableLiveData<MsgUnReadInfo> {
    return MutableLiveData<MsgUnReadInfo>()
  }
}
