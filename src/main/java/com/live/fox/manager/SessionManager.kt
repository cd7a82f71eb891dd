/*
 * Asks the server for the signed-in user's info again by posting the common parameters to the
 * user-info endpoint. A reply with code 0 replaces the stored user through UserManager.
 */
package com.live.fox.manager

import com.live.fox.common.JsonCallback
import config.CoroutineUtils
import http.HeaderManager

/** The signed-in user's session: at start, the user's info is fetched again from the server. */
object SessionManager {
    @JvmStatic
    fun start() {
        HeaderManager.post("", CoroutineUtils.getBaseUrl() + "/center-client/sys/user/get/info",
            HeaderManager.getCommonParams(), object : JsonCallback<String>() {
                override fun onSuccess(code: Int, msg: String?, data: String?) {
                    // A non-zero code leaves the stored user as it was, and saveUserInfo also
                    // ignores null or empty data.
                    if (code == 0) UserManager.getInstance().saveUserInfo(data)
                }
            })
    }
}
