/*
 * Trims first, so " 42 " gives 42, while "4.2" gives 0.
 */
package util

object ParseUtils {
    /** The number in [text], or 0 when it holds none. */
    @JvmStatic
    fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
}
