/*
 * Finishes open activities whose class is exactly the one given, so subclasses don't match.
 */
package com.live.fox.utils

object ActivityNavigator {
    /** Finishes every open screen of class [cls]. */
    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        ActivityUtils.activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }
}
