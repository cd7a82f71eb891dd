package com.live.fox.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.core.view.WindowInsetsControllerCompat

/** Screen helpers: the system bars' icon colours, and dp to px. */
object ScreenUtils {
    /** Dark status-bar icons (for a light screen) when dark is true. */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean) = StatusBarUtil.setStatusBarLightMode(activity, dark)

    /** Dark navigation-bar icons when dark is true. */
    @JvmStatic
    fun setNavigationBarMode(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = dark
    }

    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

/** This many dp in pixels of the device's screen. */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
