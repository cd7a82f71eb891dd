/*
 * Hands straight to UserManager's logout, with no screen change of its own.
 */
package com.live.fox.common

import android.app.Activity
import com.live.fox.manager.UserManager

/** What the main flow does on leaving: the signed-in session is dropped. */
object CommonMain {
    @JvmStatic
    fun clearSession(activity: Activity) {
        UserManager.getInstance().logout()
    }
}
