/*
 * Maps any throwable to an XmAppException. App errors pass through unchanged, conversion failures
 * get "-2", I/O failures "-1", and anything else "-3" with its own message. The branch order
 * decides the code when one exception matches several types.
 */
package errors

import com.drake.net.exception.ConvertException
import live.kotlin.code.net.XmAppException
import java.io.IOException

/** Turns what stopped a request into the app's error. */
object ExceptionConverter {
    @JvmStatic
    fun convert(e: Throwable): XmAppException = when (e) {
        is XmAppException -> e
        is ConvertException -> XmAppException("-2", "Unreadable reply", e.toString())
        is IOException -> XmAppException("-1", "Network error", e.toString())
        else -> XmAppException("-3", e.message, e.toString())
    }
}
