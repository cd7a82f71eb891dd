package session

/** What the app knows for this run about its server-side setup. */
object AppSession {
    /** The server's base info, when loaded (nothing here loads it). */
    @JvmStatic
    var baseInfo: Any? = null

    /** Games are open to this user (only matters on Google Play builds). */
    @JvmStatic
    var isGameEnabled = true
}
