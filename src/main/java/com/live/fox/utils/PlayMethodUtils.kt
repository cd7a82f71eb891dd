/*
 * True for a null or zero-length string; whitespace counts as text.
 */
package com.live.fox.utils

object PlayMethodUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
