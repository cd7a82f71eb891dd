/*
 * Reads the installed version name of the app's own package from the package manager.
 */
package com.live.fox.utils

import app.AppContextHolder

object AppUtils {
    /** The installed app's version name, "" when the package manager doesn't know it. */
    @JvmStatic
    fun getVersionName(): String {
        // No application context, a failed lookup or a null versionName all give an empty string.
        val context = AppContextHolder.getContext() ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
