package config

/** Fixed facts about this app build. */
object AppConfig {
    /** The OS code the server keeps for a device (the "os" header): 1 is Android. */
    const val deviceType = 1
}
