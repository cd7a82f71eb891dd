package com.live.fox.ui.mine.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.records[i] as TouzuRecordFragment
        waitFor { page.adapter.data.isNotEmpty() || page.adapter.hasEmptyView() && page.adapter.emptyLayout?.childCount == 1 }
        if (page.adapter.data.isEmpty()) null else page.adapter.data.map { it.state.toString() }
    }

    @Test
    fun sdShowsFiveTabsEachWithOnlyItsState() {
        val activity = open(10001, "sd")
        assertEquals(listOf("All", "Not drawn", "Lost", "Won", "Draw"),
            (0 until activity.tabLayout.tabCount).map { activity.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf(listOf("1", "2", "3", "4"), listOf("1"), listOf("2"), listOf("3"), listOf("4")), tabs(activity))
        assertEquals("Bet records", activity.findViewById<TextView>(com.live.fox.R.id.head_title).text.toString())
    }

    @Test
    fun otherLotteryShowsFourTabsAndTheEmptyPage() {
        val activity = open(10001, "yxx")
        assertEquals(4, activity.tabLayout.tabCount)
        // No lost bets of this lottery: its tab shows the empty page.
        assertEquals(listOf(listOf("1", "3"), listOf("1"), null, listOf("3")), tabs(activity))
        val lost = activity.records[2] as TouzuRecordFragment
        assertEquals(View.VISIBLE, lost.adapter.emptyLayout!!.visibility)
    }
}
