/*
 * Null-tolerant helpers: a negative or too-large position gives null, and text such as "4.2" or
 * "abc" parses as 0.
 */
package util

object ObjectUtils {
    /** The item at position, or null when the list is null or has no such position. */
    @JvmStatic
    fun <T> safeGet(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    /** The number in text, or 0 when it is not one. */
    @JvmStatic
    fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
}
