/*
 * Number-to-text formatting for amounts. formatNumberInteger's grouping character follows the
 * default locale, while westMoney fixes Locale.US.
 */
package com.live.fox.utils

import java.text.DecimalFormat

object MoneyUtils {
    /** Drops the fraction and groups thousands: 12345.6 gives "12,345". */
    @JvmStatic
    fun formatNumberInteger(value: Double): String = DecimalFormat("#,##0").apply {
        // DOWN truncates toward zero, so 1.99 gives "1" and −1.99 gives "-1".
        roundingMode = java.math.RoundingMode.DOWN
    }.format(value)

    /** Western style, thousands grouped by commas and two decimals: 12345.6 gives "12,345.60". */
    @JvmStatic
    fun westMoney(value: Double): String = String.format(java.util.Locale.US, "%,.2f", value)
}
