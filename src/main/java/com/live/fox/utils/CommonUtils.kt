/*
 * Shared click timestamps and a JSON parse that returns null instead of failing.
 */
package com.live.fox.utils

import json.GsonHolder

object CommonUtils {
    /** When the "go live" button last took a click (ms), 0 before the first. */
    @JvmStatic
    var lastOpenLiveClickTime = 0L

    /** When back was last pressed on the main screen (ms), 0 before the first. */
    @JvmStatic
    var lastBackPressTime = 0L

    /** The JSON text as a T, or null when it does not parse. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? =
        try {
            // Any parse exception is caught and gives null; Gson also returns null for a null
            // json.
            GsonHolder.gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
}
