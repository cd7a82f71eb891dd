/*
 * Builds a new list that maps view type 0 to the system item layout and view type 1 to its edit
 * layout.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import java.util.ArrayList
import adapter.DeviceItemType

object BindSystemItemTypeDefault:
	() -> ArrayList<DeviceItemType> {
	override fun invoke(): ArrayList<DeviceItemType> {
		return arrayListOf(
			DeviceItemType(0, R.layout.item_msg_system),
			DeviceItemType(1, R.layout.item_msg_system_edit)
		)
	}
}
