/*
 * Writes any object as Gson JSON to logcat under the tag DataLogger; null logs as "null".
 */
package com.live.fox.utils

import android.util.Log
import json.GsonHolder

/** Logs a reply's data as JSON, for debugging. */
object DataLogger {
    @JvmStatic
    fun log(data: Any?) {
        Log.d("DataLogger", GsonHolder.gson.toJson(data))
    }
}
