package com.live.fox.utils

import config.CoroutineUtils

object ClickUtils {
    /** True for a second click within half a second of the last one. */
    @JvmStatic
    fun isFastClick(): Boolean = CoroutineUtils.isFastClick()
}
