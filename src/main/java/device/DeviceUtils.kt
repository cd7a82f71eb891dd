/*
 * Builds the model string from Build: maker, a space, then model.
 */
package device

import android.os.Build

object DeviceUtils {
    /** The device's maker and model, as sign-in reports it. */
    @JvmStatic
    fun getModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
