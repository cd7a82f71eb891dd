/*
 * Jumps the list to its final row when run.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView
import live.kotlin.code.activity.ChatDetailActivity

/** Shows the last row of [recyclerView] ([id] 9, the one job; [activity] is the chat it runs for). */
class ScrollToBottomRunnable(private val id: Int, private val activity: ChatDetailActivity, private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        val count = recyclerView.adapter?.itemCount ?: 0
        // With 12 items it scrolls to position 11; no adapter or no items means no scroll.
        if (id == 9 && count > 0 && !activity.isFinishing) recyclerView.scrollToPosition(count - 1)
    }
}
