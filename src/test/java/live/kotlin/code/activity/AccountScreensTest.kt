/*
 * Opens the grade screen and the login-device screen under Robolectric against AppServerRule's
 * server, with the user signed in before each test by testing.signIn. Each test builds its
 * activity, waits until the view model or binding holds the server's reply, then idles the looper
 * so data binding and layout catch up before the binding's views are read. The progress test also
 * writes the view model's LiveData directly, to drive the marker logic through chosen percents.
 */
package live.kotlin.code.activity

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.kotlin.code.entity.MyLevelInfoEntity
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val server = AppServerRule()

    /** Signs Mia in from this device as the app does: the session's token and keys are kept. */
    @Before
    fun signIn() = testing.signIn()

    /**
     * Texts of every TextView below a view, hidden ones included, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first view of the given type, starting with the view itself; null
     * when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Half a second of looper time for bindings and layout to be applied.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun myGradeShowsTheLevelFromTheServer() {
        val activity = Robolectric.buildActivity(MyGradeActivity::class.java).setup().get()
        waitFor { activity.mViewModel.bindUserInfo.value != null }
        settle()
        val b = activity.binding
        assertEquals("LV3", b.tvLeftLv.text.toString())
        assertEquals("LV4", b.tvRightLv.text.toString())
        val shown = texts(b.root)
        // The message lists every text shown, so a failure shows what was actually on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Mia", "10001", "1,500", "(1,500/2,400 coins)")))
        val grades = find(b.root, RecyclerView::class.java)!!
        // The grade list binds ten levels from the server's reply.
        assertEquals(10, grades.adapter!!.itemCount)
        // A grade row reads its level and then its threshold: LV0 and 0 for the first.
        assertEquals(listOf("LV0", "0"), texts(grades.getChildAt(0)))
        // The copy button puts the uid on the clipboard.
        b.tvCopy.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("10001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun progressMarkerFollowsWhereTheFillEnds() {
        val activity = Robolectric.buildActivity(MyGradeActivity::class.java).setup().get()
        waitFor { activity.mViewModel.bindUserInfo.value != null }
        settle()
        val b = activity.binding
        // The bar's width in pixels, used to turn a marker's width into a percent.
        val bar = b.ivProgressBg.width.toDouble()
        fun show(percent: Double, userLevel: Int = 3) {
            // Each call posts a whole new entity in which only percent and userLevel vary; the
            // other arguments stay fixed.
            activity.mViewModel.bindUserInfo.value =
                MyLevelInfoEntity("", emptyList(), 4, 2400.0, "Mia", percent, 10001, 1500.0, userLevel)
            settle()
        }
        // Mia's 25 percent ends the fill past the big marker's half: the big marker shows.
        assertTrue(b.ivBigPro.visibility == View.VISIBLE && b.ivSamllPro.visibility == View.GONE)
        assertTrue(b.progressBefore.isSelected)
        // At 0 percent the fill ends before the small marker's half, so the small marker shows and
        // progressBefore is not selected.
        show(0.0)
        assertTrue(b.ivSamllPro.visibility == View.VISIBLE && b.ivBigPro.visibility == View.GONE)
        assertTrue(!b.progressBefore.isSelected)
        // Half the small marker's width plus one pixel, as a percent of the bar; with integer
        // halving, a 21 px marker on a 400 px bar gives (10 + 1) * 100 / 400 = 2.75, which puts
        // the fill just past the marker's half.
        show((b.ivSamllPro.width / 2 + 1) * 100 / bar)
        assertTrue(b.ivSamllPro.visibility == View.VISIBLE && b.progressBefore.isSelected)
        // A max level fills the whole bar whatever the percent.
        show(0.0, userLevel = 4)
        assertTrue(b.ivBigPro.visibility == View.VISIBLE && b.ivSamllPro.visibility == View.GONE)
    }

    @Test
    fun deviceListShowsThisDeviceAndTheOthers() {
        val activity = Robolectric.buildActivity(LoginDeviceActivity::class.java).setup().get()
        // Waits on the bound device name, which is filled in once the reply has arrived.
        waitFor { activity.binding.tvDeviceName.text.isNotEmpty() }
        settle()
        val b = activity.binding
        assertEquals("Robo phone", b.tvDeviceName.text.toString())
        assertEquals("This device", b.tvIp.text.toString())
        // The other devices are read from the view model's items; the adapter count and the first
        // row are checked against them next.
        val others = b.viewModel!!.bindData.value!!.map(LoginDeviceItemModel::bindData)
        assertEquals(listOf("Pixel 4", "Galaxy Tab S6"), others.map { it.model })
        assertEquals(2, b.rvDevice.adapter!!.itemCount)
        assertEquals("Pixel 4", texts(b.rvDevice.getChildAt(0))[0])
    }
}
