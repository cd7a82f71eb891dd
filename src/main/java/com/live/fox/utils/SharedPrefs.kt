/*
 * Wraps one SharedPreferences file. Writes go through put, which picks the typed setter from the
 * value's runtime type and saves asynchronously; reads fall back to defaults. getInstance builds a
 * new wrapper on each call, always from the app context.
 */
package com.live.fox.utils

import android.content.Context
import android.content.SharedPreferences
import app.AppContextHolder

/**
 * One named preferences file of the app.
 */
class SharedPrefs private constructor(private val prefs: SharedPreferences) {

    fun put(key: String, value: Any?) {
        prefs.edit().apply {
            // Only Boolean, Int and Long keep their type. Any other value, Float and Double
            // included, is stored as its toString text, and null removes the key.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()
    }

    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun contains(key: String): Boolean = prefs.contains(key)

    /**
     * apply writes to disk in the background; reads made right after already see the change.
     */
    fun clear() = prefs.edit().clear().apply()

    companion object {
        /** The named file; without a name, the app's default preferences. */
        @JvmStatic
        @JvmOverloads
        fun getInstance(name: String = AppContextHolder.getContext().packageName + "_preferences"): SharedPrefs =
            SharedPrefs(AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
