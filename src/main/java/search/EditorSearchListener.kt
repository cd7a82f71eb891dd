/*
 * Runs the fan search for id 3 and reports the editor action as handled; every other id returns
 * false, so the field keeps its default handling.
 */
package search

import android.app.Activity
import android.view.KeyEvent
import android.widget.TextView
import live.kotlin.code.activity.FollowWithFansActivity

/** Search keys of several screens' text fields, told apart by id (3: the fan search). */
class EditorSearchListener(private val activity: Activity, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (id) {
            // The cast requires that id 3 be given only together with a FollowWithFansActivity.
            3 -> (activity as FollowWithFansActivity).mViewModel.doFansSearch()
            else -> return false
        }
        return true
    }
}
