package adapter

import androidx.annotation.LayoutRes

/** One row kind of a list: its view type and the layout it is bound to. */
data class DeviceItemType(val viewType: Int, @LayoutRes val layoutId: Int)
