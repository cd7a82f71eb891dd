/*
 * Shows one toast once the permission request ends: the unavailable text when no permission was
 * denied, and the denied text when at least one was.
 */
package permission

import android.app.Activity
import com.live.fox.R
import com.live.fox.utils.ToastUtils

/**
 * After the camera and microphone request of the "go live" button. The Int is the case number the
 * minifier gave this lambda in its lambda group; there is one case here. Broadcasting needs the
 * live-stream SDK, which this build does not have, so a granted request says so.
 */
class OpenLivePermissionCallback(private val activity: Activity, case: Int) : PermissionCallback {
    override fun onResult(granted: List<String>, denied: List<String>) {
        ToastUtils.show(activity.getString(if (denied.isEmpty()) R.string.live_unavailable else R.string.live_permission_denied))
    }
}
