package com.live.fox.utils

import android.app.Activity
import android.graphics.Color

/** Status-bar set-up of the full-screen pages. */
object StatusBarUtils {
    /** Makes the status bar transparent, so the page's own background shows through it. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
