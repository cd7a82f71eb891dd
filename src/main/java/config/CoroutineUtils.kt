/*
 * The server address comes from a system property, with a fallback. The token lives in the
 * "userinfo" preferences file, so it outlives the process. isFastClick keeps one timestamp shared
 * by all callers.
 */
package config

import android.os.SystemClock
import com.live.fox.utils.SharedPrefs

/**
 * Where the app's server is, and the session token it handed out.
 */
object CoroutineUtils {
    /** Set to point the app at another server without a code change (e.g. -Dapp.baseUrl=...). */
    const val BASE_URL_PROPERTY = "app.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:18080"

    private var lastClick = 0L

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    /**
     * A null token is saved as "", which getToken then returns, the same as having no token.
     */
    @JvmStatic
    fun saveToken(token: String?) = SharedPrefs.getInstance("userinfo").put("token", token ?: "")

    @JvmStatic
    fun getToken(): String = SharedPrefs.getInstance("userinfo").getString("token")

    /** True for a second click within half a second of the last one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        // Uses elapsedRealtime, which clock changes do not affect. Calls at 1000 and 1300 ms give
        // true for the second; a third at 1900 gives false, since every call moves the mark.
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < 500
        lastClick = now
        return fast
    }
}
