package config

/** App-wide flags of the sign-in flow. */
object AppConfigFlags {
    @JvmStatic
    var isLoginPending = false

    @JvmStatic
    var isAutoLogin = false

    /** Set when the recharge screen is opened from another screen. */
    @JvmField
    var fromRecharge = false
}
