// Stand-in for the AppUpdate library (com.azhon.appupdate.listener.OnDownloadListenerAdapter): an
// OnDownloadListener that ignores every stage, for subclasses to override the ones they need.
package com.azhon.appupdate.listener

import java.io.File

abstract class OnDownloadListenerAdapter : OnDownloadListener {

    override fun start() {
    }

    override fun downloading(max: Int, progress: Int) {
    }

    override fun done(apk: File) {
    }

    override fun cancel() {
    }

    override fun error(e: Throwable) {
    }
}
