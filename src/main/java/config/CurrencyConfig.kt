package config

import com.live.fox.data.entity.BaseInfo
import config.BaseInfoHolder

object CurrencyConfig {
    /** The app's base info from the server, null until it has come. */
    @JvmStatic
    val info: BaseInfo? get() = BaseInfoHolder.baseInfo
}
