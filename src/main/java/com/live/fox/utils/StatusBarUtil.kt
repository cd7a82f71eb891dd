/*
 * Edge-to-edge status-bar helpers built on the AndroidX compat window APIs. StatusBarUtil sets
 * layout fitting and icon colour, while BarUtils colours the bar itself.
 */
package com.live.fox.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar drawn over the content, with light (dark-icon) or dark look. */
object StatusBarUtil {
    @JvmStatic
    fun setTranslucent(activity: Activity, translucent: Boolean) {
        // True lets content draw under the system bars; false makes it fit inside them again.
        WindowCompat.setDecorFitsSystemWindows(activity.window, !translucent)
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        // True gives dark icons, for a light background.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}

object BarUtils {
    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        // Only the colour changes; whether content extends under the bar is left to
        // setTranslucent.
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
