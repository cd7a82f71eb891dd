/*
 * Shows two dialogs on a bare AppCompatActivity and checks each one through its binding. The
 * voice-type sheet is judged by what it posts on EventBus: the test registers itself, onVoiceType
 * collects every LianMaiVoiceEnum into posted, and the @After method unregisters. The spin-records
 * dialog loads from the local server for a signed-in user. Its free-spin list is paged and then
 * its coin tab is opened. The all helper walks the view tree by class to find the refresh layouts,
 * lists and state layout that have no binding fields of their own.
 */
package live.kotlin.code.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.kotlin.code.constant.LianMaiVoiceEnum
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppServerRule
import testing.signIn
import testing.texts
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomDialogsTest {
    @get:Rule
    val server = AppServerRule()

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own screen and
     * an empty posted list.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val posted = mutableListOf<LianMaiVoiceEnum>()

    /**
     * EventBus delivers every posted LianMaiVoiceEnum here, but only while this instance is
     * registered.
     */
    @Subscribe
    fun onVoiceType(type: LianMaiVoiceEnum) {
        posted += type
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Depth-first with the parent before its children, in child order. The destructuring below
     * relies on that order to take the first SmartRefreshLayout as the free list's.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * A fresh sheet on each call, shown under the tag voice and settled so that its binding's
     * views exist.
     */
    private fun voiceSheet() = LianMaiSettingDialog().apply {
        show(screen.supportFragmentManager, "voice")
        settle()
    }

    /** The title of each row and whether its selection mark shows. */
    private fun rows(sheet: LianMaiSettingDialog) = sheet.binding.ivHead.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .map { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1).visibility == View.VISIBLE) }
    }

    @Test
    fun voiceTypeSheetPostsOnlyAChangedType() {
        // Registration starts here, so only what the sheet posts from now on is counted.
        EventBus.getDefault().register(this)
        var sheet = voiceSheet()
        // Standard is chosen when the sheet opens.
        assertEquals(listOf("Speech" to false, "Standard" to true, "Music" to false), rows(sheet))
        // Confirming the default posts nothing and closes.
        sheet.binding.tvConfirm.performClick()
        settle()
        assertTrue(posted.isEmpty() && !sheet.isAdded)
        // Another type, then cancel: nothing posted, closed.
        sheet = voiceSheet()
        // Tapping row 0 moves the mark to Speech and clears it from Standard.
        sheet.binding.ivHead.getChildAt(0).performClick()
        settle()
        assertEquals(listOf("Speech" to true, "Standard" to false, "Music" to false), rows(sheet))
        sheet.binding.tvCancel.performClick()
        settle()
        assertTrue(posted.isEmpty() && !sheet.isAdded)
        // Another type, then confirm: posted.
        sheet = voiceSheet()
        sheet.binding.ivHead.getChildAt(2).performClick()
        sheet.binding.tvConfirm.performClick()
        settle()
        // Only MUSIC is posted: the Speech choice that was cancelled never reached the bus.
        assertEquals(listOf(LianMaiVoiceEnum.MUSIC), posted)
        assertTrue(!sheet.isAdded)
    }

    private fun records(): BigSpinRecordsDialog = BigSpinRecordsDialog().apply {
        show(screen.supportFragmentManager, "records")
        settle()
    }

    @Test
    fun recordsListBothWheelsAndPagePastTwenty() {
        signIn("0912345678", "secret123", "robo-device")
        val dialog = records()
        val vm = dialog.binding.viewModel!!
        waitFor { vm.bindFreeRecordData.value != null }
        settle()
        // Tree order yields the free list's refresh layout first and the coin list's second.
        val (freeRefresh, coinRefresh) = all(dialog.binding.root, SmartRefreshLayout::class.java)
        val freeList = all(freeRefresh, RecyclerView::class.java).single()
        assertEquals(20, freeList.adapter!!.itemCount)
        assertEquals(View.GONE, coinRefresh.visibility)
        assertEquals("Free spin", texts(freeList.getChildAt(0))[0])
        // The first free-spin row shows its label first and the amount 20 second.
        assertEquals("20", texts(freeList.getChildAt(0))[1])
        // A full page leaves load-more on; the next page holds the last 3, and paging ends.
        assertEquals(true, vm.bindFreeRecordLoadMoreEnable.value)
        freeRefresh.autoLoadMore()
        // 20 shown plus the last 3 gives 23.
        waitFor { vm.bindFreeRecordData.value!!.size == 23 }
        settle()
        assertEquals(23, freeList.adapter!!.itemCount)
        // After the 3-record page the load-more flag is off.
        assertEquals(false, vm.bindFreeRecordLoadMoreEnable.value)
        // The coin tab loads its own wheel's records.
        dialog.binding.coinSpinReocrdTabBtn.performClick()
        waitFor { vm.bindCoinRecordData.value != null }
        settle()
        assertEquals(View.GONE, freeRefresh.visibility)
        assertEquals(View.VISIBLE, coinRefresh.visibility)
        // The coin list is reached as binding.rvNotice and holds 4 records.
        assertEquals(4, dialog.binding.rvNotice.adapter!!.itemCount)
        assertEquals(listOf("Coin spin", "200"), texts(dialog.binding.rvNotice.getChildAt(0)).take(2))
    }

    @Test
    fun recordsShowTheEmptyStateForAUserWithNone() {
        signIn("0987654321", "fox-pass", "long-phone")
        val dialog = records()
        // The test waits for the free list's status to reach the value 2, then checks the
        // StateLayout.
        waitFor { dialog.binding.viewModel!!.bindFreeRecordRvStatus.value == 2 }
        settle()
        // The first StateLayout in tree order belongs to the free list.
        val state = all(dialog.binding.root, StateLayout::class.java).first()
        assertEquals(Status.EMPTY, state.status)
        assertTrue(texts(state).contains("No records yet"))
    }
}
