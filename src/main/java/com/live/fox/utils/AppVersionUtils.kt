/*
 * Gives the version name exactly as AppUtils returns it, empty when unknown.
 */
package com.live.fox.utils

object AppVersionUtils {
    @JvmStatic
    fun getVersion(): String = AppUtils.getVersionName()
}
