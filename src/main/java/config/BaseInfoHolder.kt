/*
 * One shared slot, where info is a read-only view of baseInfo.
 */
package config

import com.live.fox.data.entity.BaseInfo

/** Holds the app's base info once it has been loaded; null until then. */
object BaseInfoHolder {
    @JvmStatic
    var baseInfo: BaseInfo? = null

    val info: BaseInfo? get() = baseInfo
}
