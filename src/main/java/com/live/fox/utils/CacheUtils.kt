/*
 * Hands out the SharedPrefs store of the given name, the same way UserManager reaches "userinfo".
 */
package com.live.fox.utils

object CacheUtils {
    /** The named store ("userinfo", "appnotice", ...). */
    @JvmStatic
    fun get(name: String): SharedPrefs = SharedPrefs.getInstance(name)
}
