/*
 * Another debug-level entry point to the apkfuns logger, like LogUtils.log.
 */
package com.live.fox.utils

import com.apkfuns.logutils.LogUtils

object LogUtils2 {
    @JvmStatic
    fun log(msg: String) = LogUtils.d(msg)
}
