/*
 * Checks the bet-record screen. It opens with a uid, a lottery name and a type in its intent,
 * shows one tab and one TouzuRecordFragment per state, and each fragment loads its records from
 * the test server. tabs walks the pager tab by tab and collects each page's state values, or null
 * once a page has settled on its empty view. pullUp performs a real drag on a page's root so the
 * load-more path runs, and the server's seed is extended so that a second page exists.
 */
package com.live.fox.ui.mine.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import record.TouzuRecordFragment
import testing.AppServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyTouzuRecordActivityTest {
    @get:Rule
    val server = AppServerRule()

    private fun open(uid: Long, lottery: String): MyTouzuRecordActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyTouzuRecordActivity::class.java)
            .putExtra("uid", uid).putExtra("lotteryName", lottery).putExtra("type", 1)
        return Robolectric.buildActivity(MyTouzuRecordActivity::class.java, intent).setup().get()
    }

    /** Shows each tab in turn and returns the states (text) its list shows, or null for the empty page. */
    private fun tabs(activity: MyTouzuRecordActivity): List<List<String>?> = activity.records.indices.map { i ->
        activity.viewPager.currentItem = i
        // Switching the pager's current item brings that page up, and idling runs it before the
        // page is read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.records[i] as TouzuRecordFragment
        // A page counts as loaded once it has data, or once its empty view holds its single child;
        // a page still loading has neither.
        waitFor { page.adapter.data.isNotEmpty() || page.adapter.hasEmptyView() && page.adapter.emptyLayout?.childCount == 1 }
        // States are compared as text: for sd, the All tab lists 1 to 4 and each other tab only
        // its own state.
        if (page.adapter.data.isEmpty()) null else page.adapter.data.map { it.state.toString() }
    }

    @Test
    fun sdShowsFiveTabsEachWithOnlyItsState() {
        val activity = open(10001, "sd")
        assertEquals(listOf("All", "Not drawn", "Lost", "Won", "Draw"),
            (0 until activity.tabLayout.tabCount).map { activity.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf(listOf("1", "2", "3", "4"), listOf("1"), listOf("2"), listOf("3"), listOf("4")), tabs(activity))
        // The screen's title is read from head_title in its header.
        assertEquals("Bet records", activity.findViewById<TextView>(com.live.fox.R.id.head_title).text.toString())
    }

    /** Scrolls the tab's list to its end, then a finger drags it up and lets go, as a user pulls up for more. */
    private fun pullUp(page: TouzuRecordFragment) {
        val list = page.requireView().findViewById<RecyclerView>(com.live.fox.R.id.rv_touzu)
        // Scrolling to the last item first puts the list at its end, where pulling up asks for
        // more.
        list.scrollToPosition(page.adapter.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val root = page.requireView()
        // The touch starts 10 px above the root's bottom edge, at its horizontal centre.
        val (x, y, t) = Triple(root.width / 2f, root.height - 10f, SystemClock.uptimeMillis())
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { root.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 16L, MotionEvent.ACTION_MOVE, x, y - it * 40f, 0)) }
        // Ten moves of 40 px, one every 16 ms, drag the finger 400 px up, and it lifts at that
        // same point.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400f, 0))
        // A second of looper time lets the release handling and any request it starts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun pullingUpAtTheEndAddsTheNextPageUntilTheLast() {
        // 20 more bets not drawn yet: the All tab holds 24, two pages.
        repeat(20) {
            // Each added record has state 1 and a time 1 ms older than the one before it, so with
            // the four seeded records the All tab holds 24.
            server.server.seed.getAsJsonArray("betRecords").add(JsonParser.parseString(
                """{"uid":10001,"lotteryName":"sd","expect":"20261214-$it","betContent":"Odd","betMoney":1,"winMoney":0,"state":1,"time":${1765700000000 - it}}"""))
        }
        val page = open(10001, "sd").records[0] as TouzuRecordFragment
        // The first page holds 20 records, and one pull adds the remaining 4; the last is the
        // oldest added, index 19.
        waitFor { page.adapter.data.size == 20 }
        pullUp(page)
        waitFor { page.adapter.data.size == 24 }
        assertEquals("20261214-19", page.adapter.data.last().expect)
        // A further pull at the end finds nothing more, and the count stays 24.
        pullUp(page)
        waitFor { true }
        assertEquals(24, page.adapter.data.size)
    }

    @Test
    fun otherLotteryShowsFourTabsAndTheEmptyPage() {
        // yxx gets four tabs, where sd gets five.
        val activity = open(10001, "yxx")
        assertEquals(4, activity.tabLayout.tabCount)
        // No lost bets of this lottery: its tab shows the empty page.
        assertEquals(listOf(listOf("1", "3"), listOf("1"), null, listOf("3")), tabs(activity))
        val lost = activity.records[2] as TouzuRecordFragment
        // The empty page is not just set but visible for the tab with no records.
        assertEquals(View.VISIBLE, lost.adapter.emptyLayout!!.visibility)
    }
}
