package config

/** How this build of the app is set up. */
object AppConfig {
    /** The OS code the server knows this app by (the "os" header's value too). */
    @JvmStatic
    val osType = 1

    /** The main screen offers the "go live" button. */
    @JvmStatic
    var anchorShow = true

    /** A Google Play build: the game page gives way to the shop when games are off. */
    @JvmStatic
    var isForGooglePlay = false

    /** The OS code the server keeps for a login device: the same as osType. */
    @JvmStatic
    val deviceType = osType
}
