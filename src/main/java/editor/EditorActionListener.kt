package editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import live.kotlin.code.activity.ChatDetailActivity

/** The chat's input: the keyboard's send action sends the letter typed ([id] 1, the one job). */
class EditorActionListener(private val activity: ChatDetailActivity, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (id != 1 || actionId != EditorInfo.IME_ACTION_SEND) return false
        activity.mViewModel.sendMsg()
        return true
    }
}
