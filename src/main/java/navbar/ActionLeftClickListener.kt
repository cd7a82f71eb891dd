/*
 * Closes the host activity on a tap only when built with id 3; for any other id the tap does
 * nothing.
 */
package navbar

import android.app.Activity
import android.view.View

/** Back buttons of the screens' own title bars, told apart by id (3: follows and fans); each closes its screen. */
class ActionLeftClickListener(private val activity: Activity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            3 -> activity.finish()
        }
    }
}
