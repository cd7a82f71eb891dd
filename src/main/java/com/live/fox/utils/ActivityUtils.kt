/*
 * Holds the shared list of open activities and can finish every one except those of a single
 * class.
 */
package com.live.fox.utils

import android.app.Activity

/** The app's open screens (CommonApp adds and removes them). */
object ActivityUtils {
    @JvmStatic
    val activities = ArrayList<Activity>()

    /** Finishes every open screen but those of class [keep]. */
    @JvmStatic
    fun finishAllExcept(keep: Class<*>) {
        // filter copies the matches first, so an activity removing itself from the list during
        // finish() doesn't break the loop.
        activities.filter { it.javaClass != keep }.forEach { it.finish() }
    }
}
