package testing

import android.os.Looper
import config.CoroutineUtils
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File

/**
 * Starts the server stand-in on a free loopback port, fresh from its seed, and points the app
 * at it for the length of a test.
 */
class AppServerRule : ExternalResource() {
    lateinit var server: AppServer

    override fun before() {
        server = AppServer.start(0, File("stubs/server/seed.json").reader())
        System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(CoroutineUtils.BASE_URL_PROPERTY)
        server.stop()
    }
}

/** Runs the main looper until the condition holds: replies arrive on other threads. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
