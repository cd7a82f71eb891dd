/*
 * Builds a new list that maps view type 0 to the send layout and view type 1 to the receive
 * layout.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import java.util.ArrayList
import adapter.DeviceItemType

object BindLetterDetailItemTypeDefault:
  () -> ArrayList<DeviceItemType> {
  override fun invoke():
    ArrayList<DeviceItemType> {
    return arrayListOf(
      DeviceItemType(0, R.layout.item_chat_detail_send),
      DeviceItemType(1, R.layout.item_chat_detail_receive)
    )
  }
}
