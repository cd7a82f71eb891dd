package config

/** App-wide flags of the sign-in flow. */
object AppConfigFlags {
    @JvmStatic
    var isLoginPending = false

    @JvmStatic
    var isAutoLogin = false
}
