/*
 * Each call builds a new list pairing item type keys 0 and 1 with their row layouts.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import adapter.DeviceItemType

internal val bindUserLetterItemTypeInit: () -> ArrayList<DeviceItemType> = {
    arrayListOf<DeviceItemType>().apply {
        add(DeviceItemType(0, R.layout.item_msg_user))
        add(DeviceItemType(1, R.layout.item_msg_user_edit))
    }
}
