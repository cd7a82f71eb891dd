/*
 * Takes the server address from CoroutineUtils, so the system-property override applies here too.
 */
package config

/** The server's address and the live-room heartbeat. */
object ApiConfig {
    @JvmStatic
    fun getBaseUrl(): String = CoroutineUtils.getBaseUrl()

    /** Stops the heartbeat a live room sends; live rooms need the live-stream SDK, absent here, so none runs. */
    @JvmStatic
    fun stopHeartbeat() {
    }
}
