/*
 * Called after each layout pass of the watched view with its old and new bounds.
 */
package layoutchange

import android.view.View
import live.kotlin.code.activity.ChatDetailActivity

/** The chat list got shorter (the keyboard opened): the last letter stays in sight ([id] 1, the one job). */
class LayoutChangeListener(private val activity: ChatDetailActivity, private val id: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // A bottom above oldBottom means the view's bottom edge moved up, as when the keyboard
        // shrinks the list. Growth, or any other id, does nothing.
        if (id == 1 && bottom < oldBottom) activity.scrollToBottom()
    }
}
