/*
 * Keeps the floating window's state in shared companion fields. attach only shows or hides the
 * shared view, and does nothing while floatView is null.
 */
package floatwindow

import android.app.Activity
import android.view.View

/**
 * The small live window that follows the user across screens after leaving a live room. Nothing
 * here plays a live stream, so no window is shown: it stays disabled and without a view.
 */
class FloatWindowManager {

    fun attach(activity: Activity, appear: Boolean) {
        floatView?.visibility = if (appear) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        var skipNext = false

        @JvmStatic
        var enabled = false

        @JvmStatic
        var floatView: View? = null
    }
}
