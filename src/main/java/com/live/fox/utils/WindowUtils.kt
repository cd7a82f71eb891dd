/*
 * Window and permission helpers. They read the status bar's height from the framework's resources,
 * set its icon style and request the manifest's missing dangerous permissions in one batch.
 */
package com.live.fox.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.app.ActivityCompat
import app.AppContextHolder

object WindowUtils {
    /** Asks for the dangerous permissions the manifest declares that are not granted yet. */
    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) {
        val pm = activity.packageManager
        // A manifest that requests no permissions leaves nothing to ask for.
        val declared = pm.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: return
        val missing = declared.filter {
            // A permission name the system does not know counts as not dangerous and is skipped.
            val dangerous = try {
                pm.getPermissionInfo(it, 0).protection == PermissionInfo.PROTECTION_DANGEROUS
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            // Already granted permissions are left out, so repeated calls ask only for what is
            // still missing.
            dangerous && ActivityCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // With nothing missing no request is made, so the activity gets no result callback for
        // requestCode.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    /** The system status bar's height in pixels (0 if unknown). */
    @JvmStatic
    fun statusBarHeight(): Int {
        val res = AppContextHolder.getContext().resources
        // Looks up the framework's own dimen by name; an id of 0 means the platform has none.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Style 0: dark status bar icons over a light screen; any other, light icons. */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, style: Int) = StatusBarUtil.setStatusBarLightMode(activity, style == 0)
}
