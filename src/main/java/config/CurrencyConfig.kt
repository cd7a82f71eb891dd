package config

import com.live.fox.data.entity.BaseInfo
import info.BaseInfoHolder

object CurrencyConfig {
    /** The app's base info from the server, null until it has come. */
    @JvmStatic
    val info: BaseInfo? get() = BaseInfoHolder.baseInfo
}
