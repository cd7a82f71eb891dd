package com.live.fox.utils

import java.text.DecimalFormat

object MoneyUtils {
    /** Drops the fraction and groups thousands: 12345.6 gives "12,345". */
    @JvmStatic
    fun formatNumberInteger(value: Double): String = DecimalFormat("#,##0").apply {
        roundingMode = java.math.RoundingMode.DOWN
    }.format(value)
}
