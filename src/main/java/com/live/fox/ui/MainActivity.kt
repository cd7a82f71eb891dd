/*
 * Checks at startup whether the server offers a newer app version and, if so, starts an update
 * download. showStartupDialogs calls checkVersion and then fetchNotice; the request in
 * checkVersion runs asynchronously, so fetchNotice is called before any version reply arrives.
 * Every branch of checkVersion and both callbacks set UpdateState.versionChecked. onError and most
 * onSuccess outcomes also call onVersionCheckDone. When the remote version is newer, a
 * DownloadManager is built on the current top activity and started, and UpdateState.updateStarted
 * is set.
 */
package com.live.fox.ui

import android.view.View

import com.azhon.appupdate.manager.DownloadManager
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.AppVersionData
import com.live.fox.utils.SharedPrefs
import com.live.fox.utils.StringUtils
import com.live.fox.utils.AppUtils
import com.lzy.okgo.OkGo

import live.kotlin.code.ui.main.CommonMainNew

import update.UpdateState
import com.lzy.okgo.model.Response
import app.AppContextHolder
import config.CoroutineUtils
import config.AppConfig
import http.HeaderManager

class MainActivity : CommonMainNew() {

    override fun initView() {
        super.initView()
        // Passing this as the listener means clicks on the open-live button arrive in the
        // activity's own onClick.
        findViewById<View>(R.id.layout_open_live).setOnClickListener(this)
    }

    /** The version check, then the server's notices, one dialog at a time. */
    override fun showStartupDialogs() {
        checkVersion()
        fetchNotice()
    }

    override fun checkVersion() {
        if (!skipVersionCheck) {
            val sp = SharedPrefs.getInstance("appnupdate")
            // A true "isShown" flag in the "appnupdate" preferences skips the network request. The
            // check is only marked done.
            if (sp.getBoolean("isShown", false)) {
                UpdateState.versionChecked = true
            } else {
                val callback: JsonCallback<AppVersionData> =
                    object : JsonCallback<AppVersionData>() {
                        // On a network failure the check still counts as done, so startup carries
                        // on.
                        override fun onError(response: Response<AppVersionData>) {
                            super.onError(response)
                            UpdateState.versionChecked = true
                            this@MainActivity.onVersionCheckDone()
                        }

                        override fun onSuccess(code: Int, msg: String?, data: AppVersionData?) {
                            // This is set before any branch, so the flag holds even after the
                            // early returns below.
                            UpdateState.versionChecked = true
                            if (code == 0 && data != null) {
                                if (StringUtils.isEmpty(data.version)
                                    || StringUtils.isEmpty(AppUtils.getVersionName())
                                ) {
                                    this@MainActivity.onVersionCheckDone()
                                    return
                                }
                                // Compare the server version with the installed one, segment by segment
                                val remoteParts = data.version.split(".")
                                val localParts = AppUtils.getVersionName().split(".")
                                // result starts as the segment count difference, so a longer
                                // version wins when all shared segments match. For example,
                                // "1.2.1" against "1.2" gives 1 and starts an update, while "1.2"
                                // against "1.2.0" gives -1 and does not.
                                var result = remoteParts.size - localParts.size
                                for (index in 0 until Math.min(remoteParts.size, localParts.size)) {
                                    // A segment counts by its leading digits, so "3-beta" is 3, and
                                    // one with none, as the empty one in "1..2", counts as 0.
                                    val remote =
                                        remoteParts[index].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                                    val local =
                                        localParts[index].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                                    if (remote != local) {
                                        // The first differing segment decides, and it is compared
                                        // as a number. For example, "1.10" against "1.9" gives 10
                                        // - 9 = 1, so the remote version is newer.
                                        result = remote - local
                                        break
                                    }
                                }
                                if (result > 0) {
                                    // If the activity state is already saved, this returns without
                                    // starting the download or calling onVersionCheckDone.
                                    if (supportFragmentManager.isStateSaved) return
                                    val manager: DownloadManager? =
                                        AppContextHolder.getTopActivity()?.let {
                                            val builder = DownloadManager.Builder(it)
                                            builder.apkUrl = data.downUrl
                                            builder.apkName = AppUtils.getVersionName()
                                            builder.smallIcon = R.mipmap.ic_launcher
                                            builder.showNewerToast = true
                                            builder.apkVersionName = data.version
                                            builder.apkSize = ""
                                            builder.apkDescription = data.descript
                                            builder.enableLog(true)
                                            builder.jumpInstallPage = true
                                            builder.dialogButtonColor = -1
                                            builder.showNotification = true
                                            builder.showBgdToast = false
                                            // forcedUpgrade is true only when isUpdate is exactly 1.
                                            builder.forcedUpgrade = data.isUpdate == 1
                                            // progressListener and popupListener come from the
                                            // base class, which receives download progress and
                                            // dialog button clicks.
                                            builder.onDownloadListeners.add(progressListener)
                                            builder.onButtonClickListener = popupListener
                                            // The !! throws if getInstance returns null for this
                                            // builder.
                                            DownloadManager.getInstance(builder)!!
                                        }
                                    manager?.download(AppContextHolder.getTopActivity())
                                    UpdateState.updateStarted = true
                                    this@MainActivity.onVersionCheckDone()
                                } else {
                                    this@MainActivity.onVersionCheckDone()
                                }
                            } else {
                                this@MainActivity.onVersionCheckDone()
                            }
                        }
                    }
                // Sends a GET to the version endpoint with the os type as the query and the common
                // headers. The callback above receives the parsed AppVersionData.
                OkGo.get<AppVersionData>(
                    "${CoroutineUtils.getBaseUrl()}/config-client/base/version?os=" + AppConfig.osType
                )
                    .headers(HeaderManager.getCommonHeaders())
                    .execute(callback)
            }
        } else {
            UpdateState.versionChecked = true
        }
    }
}
