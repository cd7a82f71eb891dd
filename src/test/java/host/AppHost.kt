/*
 * Runs a single screen of the app for inspection and makes no assertions. The steps run in order:
 * an optional sign-in through the sign-in screen, the target activity built with extras taken from
 * system properties, an optional dialog, and two seconds of looper idling with real sleeps so
 * network replies can land. Then the visible texts of every window are printed, and the activity
 * window and each dialog window are drawn into one bitmap. A refused sign-in takes the place of
 * the target activity, and no dialog is shown then.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.live.fox.R
import com.live.fox.ui.login.LoginModeSelActivity
import config.CoroutineUtils
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.waitFor

/**
 * The app's start (README): the server stand-in on loopback, then the activity named by the
 * system property host.activity (default: the launcher, com.live.fox.ui.MainActivity). With
 * host.signin=<account>:<password> that user first signs in on the app's sign-in screen (refused,
 * the sign-in screen and its toast are shown instead); with
 * host.extras=<key>=<value>,... the activity's intent carries those extras; with
 * host.dialog=<class> that dialog fragment is shown over the activity (made by its static
 * newInstance, with the arguments seed.json's "hostDialogs" gives it, else by its constructor).
 * Prints the texts on screen, dialogs included, and saves the screen's picture (dialogs drawn over
 * the activity) as target/screen.png. Not part of the normal test run:
 * `mvn -B -q test -Dtest=AppHost [-Dhost.activity=...] [-Dhost.extras=...] [-Dhost.signin=...] [-Dhost.dialog=...]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    @get:Rule
    val server = AppServerRule()

    @Test
    fun start() {
        // Account and password are split at the first colon, so the password may itself contain
        // colons; a blank property skips sign-in.
        val login = System.getProperty("host.signin")?.ifBlank { null }?.let { signIn(it.substringBefore(':'), it.substringAfter(':')) }
        // A refused sign-in: the sign-in screen, with the app's answer, stands instead of the named activity.
        val refused = login?.takeIf { !it.isFinishing }
        // A successful sign-in finishes the login activity, so a login that is still running means
        // it was refused, and its class becomes the screen that is reported.
        val name = refused?.javaClass?.name ?: System.getProperty("host.activity")?.ifBlank { null } ?: "com.live.fox.ui.MainActivity"
        val intent = Intent(RuntimeEnvironment.getApplication(), Class.forName(name))
        // host.extras=key=value,...: a value ending in L is a long, digits an int, else a string.
        System.getProperty("host.extras")?.split(',')?.filter { '=' in it }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value.matches(Regex("-?\\d+L")) -> intent.putExtra(key, value.dropLast(1).toLong())
                value.matches(Regex("-?\\d+")) -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        // A refused login activity is reused as it is, already set up; otherwise the named class
        // must be an Activity.
        val activity = refused ?: Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
        // The dialog's tag is its class name, and the activity must be a FragmentActivity or the
        // cast throws.
        System.getProperty("host.dialog")?.ifBlank { null }?.takeIf { refused == null }?.let { dialog(it).show((activity as FragmentActivity).supportFragmentManager, it) }
        // Let the server's replies arrive and what they open show.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("== $name")
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        // Every root view the window manager knows, the activity's and each dialog's; after a
        // successful sign-in the finished login activity's window is taken out so its texts are
        // not printed.
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } } -
            login?.window?.decorView?.takeIf { refused == null }
        windows.forEach { root -> texts(root!!).forEach { println(it) } }
        // The activity's window, then each dialog's over it where it stands on the screen.
        val decor = activity.window.decorView
        // The picture has the activity window's size, so anything outside it is clipped.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        windows.filter { it !== decor }.forEach { root ->
            val params = root!!.layoutParams as WindowManager.LayoutParams
            // A dimming dialog darkens everything drawn so far by its dimAmount; 0.6, for example,
            // gives an alpha of 153.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            // Places a box of the root's size inside the activity's bounds by the window's
            // gravity, and draws the root at that box's corner.
            Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, decor.width, decor.height), at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: target/screen.png")
    }

    /** Signs in as a user does: account and password typed, agreement ticked, sign in tapped; ends on a toast too. */
    private fun signIn(account: String, password: String): Activity {
        val login = Robolectric.buildActivity(LoginModeSelActivity::class.java).setup().get()
        login.accountInput.setText(account)
        login.passwordInput.setText(password)
        login.findViewById<CheckBox>(R.id.user_agreement).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the fast-click guard
        login.findViewById<View>(R.id.btn_login_by_pass).performClick()
        // Stops either on success, which is a finished login with a token saved, or on any toast,
        // which covers a refusal; && binds tighter than ||.
        waitFor { login.isFinishing && CoroutineUtils.getToken().isNotEmpty() || ShadowToast.getLatestToast() != null }
        return login
    }

    private fun dialog(name: String): DialogFragment {
        val type = Class.forName(name)
        // The first public static method named newInstance is used, whatever its parameters.
        val factory: Method? = type.methods.find { it.name == "newInstance" && Modifier.isStatic(it.modifiers) }
        val args = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
            .getAsJsonObject("hostDialogs")?.getAsJsonArray(name)
        // Each parameter is read by Gson from the hostDialogs element at the same index and
        // converted to the parameter's generic type, so the seed needs at least as many elements
        // as the factory has parameters.
        val values = factory?.genericParameterTypes?.mapIndexed { i, t -> Gson().fromJson<Any>(args!![i], t) }
        // Without a factory the class needs a no-argument constructor.
        return (factory?.invoke(null, *values!!.toTypedArray()) ?: type.getDeclaredConstructor().newInstance()) as DialogFragment
    }

    /**
     * Skips views that are not shown and blank texts, so the printout lists only what is on
     * screen.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
