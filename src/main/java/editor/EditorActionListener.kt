/*
 * Routes a text field's keyboard action to its screen's view model, chosen by the id given at
 * construction. The activity is cast to the screen that id implies, so the id and the activity
 * must match.
 */
package editor

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.activity.FollowWithFansActivity

/**
 * Keyboard actions of several screens' text fields, told apart by id (1: the chat's input, whose
 * send action sends the letter typed; 2: the follow search).
 */
class EditorActionListener(private val activity: Activity, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (id) {
            // Only the send action sends; other actions return false, unconsumed.
            1 -> if (actionId == EditorInfo.IME_ACTION_SEND) (activity as ChatDetailActivity).mViewModel.sendMsg() else return false
            // Any action, Enter included, starts the search.
            2 -> (activity as FollowWithFansActivity).mViewModel.doFollowSearch()
            else -> return false
        }
        // True tells the keyboard that the action was handled.
        return true
    }
}
