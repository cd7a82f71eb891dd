/*
 * Holds the main screen's IM and HTTP callbacks. The IM one only logs the outcome. The other two
 * act only on a reply with code 0 and ignore any other reply.
 */
package live.kotlin.code.ui.main

import com.apkfuns.logutils.LogUtils
import com.live.fox.common.JsonCallback
import com.live.fox.utils.SharedPrefs
import com.tencent.imsdk.v2.V2TIMCallback
import session.LiveSession

/** The main screen's IM sign-in outcome (logged). */
class ImConnectCallback(private val main: CommonMainNew) : V2TIMCallback {
    override fun onSuccess() = LogUtils.d("IM connected")

    override fun onError(code: Int, desc: String) = LogUtils.d("IM connect failed: $code $desc")
}

/** The stop of a live left running by the last run: once stopped, it is forgotten. */
class StopLiveCallback(private val liveId: String) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // Clearing the whole liveforanchor store is what forgets the live; a failed stop leaves it
        // there.
        if (code == 0) SharedPrefs.getInstance("liveforanchor").clear()
    }
}

/** The live-server paths for the user, kept for the live rooms. */
class LivePathCallback : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // Stores data as received, including null.
        if (code == 0) LiveSession.livePathConfig = data
    }
}
