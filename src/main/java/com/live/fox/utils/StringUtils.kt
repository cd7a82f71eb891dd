/*
 * Null-safe emptiness checks: isEmpty for null or "", and isBlank also for whitespace only.
 */
package com.live.fox.utils

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
