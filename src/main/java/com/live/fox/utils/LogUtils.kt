package com.live.fox.utils

/** The app's debug log line, handed on to LogUtils (apkfuns), the logger the rest of the app uses. */
object LogUtils {
    /**
     * Logs at debug level, passing the message on unchanged.
     */
    @JvmStatic
    fun log(message: String) = com.apkfuns.logutils.LogUtils.d(message)
}
