/*
 * Describes one logged-in device and derives display strings from its fields.
 */
package live.kotlin.code.entity

import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.utils.DeviceIdUtils
import com.live.fox.utils.TimeFormatUtils
import app.AppContextHolder

data class DeviceInfo (val model: String?,
                       val udid: String?,
                       val os: Int?,
                       val loginTime: Long?,
                       val flag: Int?,
                       val ip: String?) {
    val ipString: String? get() {
        // When udid matches this device's id, a localized label replaces the IP, or an empty
        // string if no context is available.
        return if(udid == DeviceIdUtils.getDeviceId(CommonApp.app)) AppContextHolder.getContext()?.getString(
            R.string.str_device_model) ?: "" else ip
    }
    val timeString: String get() {
        // A null or zero loginTime yields an empty string instead of a formatted time.
        return if((loginTime ?: 0L) > 0L)
            TimeFormatUtils.formatTime(loginTime ?: 0L) else ""
    }
}
