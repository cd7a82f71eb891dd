/*
 * Renders epoch milliseconds as time, then day-month-year, in the device's default time zone.
 */
package com.live.fox.utils

import java.text.SimpleDateFormat
import java.util.Date

object TimeFormatUtils {
    /** Epoch milliseconds in the format the message rows use. */
    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(time))
}
