/*
 * Writes one debug log line for each push-account result: the flag on success, or the code and
 * message on failure. Nothing else happens.
 */
package v4

import com.apkfuns.logutils.LogUtils
import com.tencent.android.tpush.XGIOperateCallback

/** Logs the outcome of a push-account call. */
class XGAccountCallback : XGIOperateCallback {
    override fun onSuccess(data: Any?, flag: Int) {
        LogUtils.d("push account call done: $flag")
    }

    override fun onFail(data: Any?, errCode: Int, msg: String?) {
        LogUtils.d("push account call failed: $errCode $msg")
    }
}
