/*
 * Builds a new single-entry list that registers view type 0 with the notice item layout.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import java.util.ArrayList
import adapter.DeviceItemType

object BindNoticeItemTypeDefault:
  () -> ArrayList<DeviceItemType> {
  override fun invoke():
    ArrayList<DeviceItemType> {
    return arrayListOf(DeviceItemType(0, R.layout.item_msg_notice_et))
  }
}
