// Stand-in for the AppUpdate library (com.azhon.appupdate.manager.DownloadManager): holds the update
// offer set on its Builder; download() records that the apk was asked for and tells the listeners
// it started. Nothing is fetched or installed.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.Application
import android.util.Log
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListener

class DownloadManager private constructor(val builder: Builder) {

    /** True once [download] accepted the offer. */
    var downloadRequested: Boolean = false
        private set

    val apkUrl: String get() = builder.apkUrl

    /** Records the download of [Builder.apkUrl] and calls start() on the listeners; a blank URL is an error. */
    fun download(activity: Activity? = null) {
        if (builder.apkUrl.isBlank()) {
            log("download refused: no apkUrl")
            val error = IllegalArgumentException("apkUrl is empty")
            builder.onDownloadListeners.forEach { it.error(error) }
            return
        }
        downloadRequested = true
        log("download requested: ${builder.apkUrl} (${builder.apkVersionName}, forced=${builder.forcedUpgrade})")
        // Only start() is called here, so downloading(), done() and cancel() never reach the
        // listeners in this stub, unlike the library, which goes on to download the apk and
        // reports its progress and its end through them.
        builder.onDownloadListeners.forEach { it.start() }
    }

    class Builder(activity: Activity) {
        val application: Application = activity.application
        var apkUrl: String = ""
        var apkName: String = ""
        var apkVersionName: String = ""
        var apkSize: String = ""
        var apkDescription: String = ""
        var smallIcon: Int = -1
        var showNewerToast: Boolean = false
        var jumpInstallPage: Boolean = true
        var showNotification: Boolean = true
        var showBgdToast: Boolean = true
        var forcedUpgrade: Boolean = false
        var dialogButtonColor: Int = -1
        var onDownloadListeners: MutableList<OnDownloadListener> = mutableListOf()
        var onButtonClickListener: OnButtonClickListener? = null

        /** Turns the library's logging on or off (for every manager). */
        fun enableLog(enable: Boolean): Builder {
            logEnabled = enable
            return this
        }
    }

    companion object {
        private const val TAG = "AppUpdate"

        var logEnabled: Boolean = false
            private set

        private var current: DownloadManager? = null

        /** With a builder, makes a new current manager from it; without one, returns the current manager. */
        @JvmStatic
        @JvmOverloads
        fun getInstance(builder: Builder? = null): DownloadManager? {
            if (builder != null) {
                current = DownloadManager(builder)
            }
            return current
        }

        private fun log(message: String) {
            if (logEnabled) Log.d(TAG, message)
        }
    }
}
