/*
 * Reads the device's ANDROID_ID from secure settings. The lint warning about hardware ids is
 * suppressed, and the result is nullable.
 */
package com.live.fox.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /** The device's Android id, which the server keeps as the login device's udid. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
