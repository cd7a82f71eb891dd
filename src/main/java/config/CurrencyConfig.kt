/*
 * Reads currency settings from the shared base info. Until the server's info is stored, a default
 * BaseInfo's values are used.
 */
package config

import com.live.fox.data.entity.BaseInfo
import config.BaseInfoHolder

object CurrencyConfig {
    /** The app's base info from the server, null until it has come. */
    @JvmStatic
    val info: BaseInfo? get() = BaseInfoHolder.baseInfo

    /** The currency's symbol. */
    @JvmStatic
    fun getSymbol(): String = (info ?: BaseInfo()).currencySymbol

    /** How much of the currency one gold coin costs. */
    @JvmStatic
    fun getRate(): String = (info ?: BaseInfo()).rate
}
