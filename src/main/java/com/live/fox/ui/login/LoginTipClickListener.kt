/*
 * A click handler that acts by id on its target. Only id 11 is handled: it calls testSystemMsg on
 * a FollowWithFansActivity's view model.
 */
package com.live.fox.ui.login

import android.view.View
import live.kotlin.code.activity.FollowWithFansActivity

/** Click handlers of several screens, told apart by id (11: the follow list's test-message button). */
class LoginTipClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // The cast needs the target to be that activity; any other id ignores the click.
            11 -> (target as FollowWithFansActivity).mViewModel.testSystemMsg()
        }
    }
}
