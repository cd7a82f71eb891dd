/*
 * Small shared helpers: a fast-click check handed to CoroutineUtils, an amount format with
 * thousands grouping, and a Gson parse of a JSON array into a list.
 */
package com.live.fox.utils

import config.CoroutineUtils
import json.GsonHolder
import java.text.DecimalFormat

object ClickUtils {
    /** True for a second click within half a second of the last one. */
    @JvmStatic
    fun isFastClick(): Boolean = CoroutineUtils.isFastClick()

    /** Groups thousands and keeps up to two decimals: 2500.5 gives "2,500.5". */
    @JvmStatic
    fun formatAmount(value: Double): String = DecimalFormat("#,##0.##").format(value)

    /** The JSON array in [json] as a list of the array type's elements. */
    @JvmStatic
    fun <T> parseJson(type: Class<Array<T>>, json: String): List<T> = GsonHolder.gson.fromJson(json, type).toList()
}
