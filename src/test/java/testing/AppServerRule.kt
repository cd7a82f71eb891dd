/*
 * Supports Robolectric tests that drive the app against a local server. Before each test the rule
 * starts an AppServer from the seed file and sets its base URL under
 * CoroutineUtils.BASE_URL_PROPERTY; after the test it clears the property and stops the server.
 * signIn sends the phone login through serverCall, which takes its URL from
 * CoroutineUtils.getBaseUrl() and its headers from HeaderManager. It then stores the returned
 * token in CoroutineUtils and the random key and vector in UserManager. waitFor and texts help
 * assertions on the UI: the first drains the main looper while it polls, and the second collects
 * the visible text.
 */
package testing

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.live.fox.manager.UserManager
import config.CoroutineUtils
import http.HeaderManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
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
        // The seed path is relative, so it resolves against the JVM working directory, and tests
        // must run from the directory that holds stubs/.
        server = AppServer.start(0, File("stubs/server/seed.json").reader())
        // This is set only after the start, since baseUrl carries the port the server was given.
        System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        // The property is cleared first, so nothing later builds a URL for this test's server once
        // it is stopped.
        System.clearProperty(CoroutineUtils.BASE_URL_PROPERTY)
        server.stop()
    }
}

/** Runs the main looper until the condition holds: replies arrive on other threads. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Robolectric's main looper does not run posted work by itself. idle() runs what has been
        // posted so far, which is how replies handed back from other threads reach the code under
        // test.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked only after the condition, so the condition is tested at least
        // once even with timeoutMs 0. With the default 10 000 ms and 20 ms sleeps, that allows
        // roughly 500 rounds at most.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A JSON request to the server stand-in with the app's headers (the session's token once kept): its reply. */
fun serverCall(path: String, body: String): JsonObject {
    val request = Request.Builder().url(CoroutineUtils.getBaseUrl() + path)
        .headers(HeaderManager.headers().toHeaders())
        .post(body.toRequestBody("application/json".toMediaType())).build()
    // The call runs synchronously on the test thread with a fresh client. The HTTP status is not
    // checked: an error reply is returned as long as its body parses as a JSON object, and any
    // other body throws.
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** Signs a seed user in from this device as the app does: the session's token and keys are kept. */
fun signIn(phone: String = "0912345678", password: String = "secret123", device: String = "robo-device") {
    // Sets ANDROID_ID on Robolectric's application before the request, so the login goes out as
    // the given device.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, device)
    // The arguments go into the JSON text unescaped, so they must not contain quotes or
    // backslashes.
    val body = """{"mobile":"$phone","password":"$password","model":"Robo phone"}"""
    // This throws if data, or any of its three strings, is absent. The token is saved before the
    // keys are read, so a missing randomKey leaves the token kept.
    val data = serverCall("/center-client/sys/auth/phone/login", body).getAsJsonObject("data")
    CoroutineUtils.saveToken(data.get("token").asString)
    UserManager.getInstance().randomKey = data.get("randomKey").asString
    UserManager.getInstance().randomVector = data.get("randomVector").asString
}

/** The texts shown in [view] and its visible children, in layout order. */
fun texts(view: View): List<String> = when {
    // A view that is INVISIBLE or GONE drops its whole subtree. For example, a layout holding a
    // visible "A", a GONE "B" and a frame with "C" gives ["A", "C"].
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
