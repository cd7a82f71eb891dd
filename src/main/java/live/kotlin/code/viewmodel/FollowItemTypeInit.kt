/*
 * Each call returns a new list holding a single DeviceItemType built from 0 and the
 * item_follow_new layout.
 */
package live.kotlin.code.viewmodel

import adapter.DeviceItemType
import com.live.fox.R
import java.util.ArrayList

internal object FollowItemTypeInit : () -> ArrayList<DeviceItemType> {
    override fun invoke(): ArrayList<DeviceItemType> {
        val types = ArrayList<DeviceItemType>()
        types.add(DeviceItemType(0, R.layout.item_follow_new))
        return types
    }
}
