package config

/** App-wide flags: the sign-in flow's, and whether the wallet has been opened. */
object AppConfigFlags {
    @JvmStatic
    var isLoginPending = false

    @JvmStatic
    var isAutoLogin = false

    @JvmStatic
    var walletOpened = false
}
