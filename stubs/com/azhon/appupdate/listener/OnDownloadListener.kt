// Stand-in for the AppUpdate library (com.azhon.appupdate.listener.OnDownloadListener): the stages
// of an apk download.
package com.azhon.appupdate.listener

import java.io.File

interface OnDownloadListener {

    fun start()

    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun cancel()

    fun error(e: Throwable)
}
