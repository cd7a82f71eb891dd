package editor

import android.app.Activity
import android.view.KeyEvent
import android.widget.TextView
import live.kotlin.code.activity.FollowWithFansActivity

/** Keyboard actions of several screens' text fields, told apart by id (2: the follow search). */
class EditorActionListener(private val activity: Activity, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (id) {
            2 -> (activity as FollowWithFansActivity).mViewModel.doFollowSearch()
            else -> return false
        }
        return true
    }
}
