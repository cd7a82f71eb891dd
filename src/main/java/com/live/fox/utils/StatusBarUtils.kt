/*
 * A single status-bar call for full-screen pages, delegating to BarUtils.
 */
package com.live.fox.utils

import android.app.Activity

/** Status-bar set-up of the full-screen pages. */
object StatusBarUtils {
    /** Makes the status bar transparent, so the page's own background shows through it. */
    @JvmStatic
    fun setup(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }
}
