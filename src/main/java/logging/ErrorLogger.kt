/*
 * Each logging entry writes the message and args under the error_api tag, converts the throwable
 * with ExceptionConverter and passes it to the view model's onErrorDeal. onError skips the log
 * line and returns the message instead.
 */
package logging

import android.util.Log
import errors.ExceptionConverter
import live.kotlin.code.base.BaseViewModel

/** Logs a failed request and lets the view model deal with it. */
object ErrorLogger {
    @JvmStatic
    fun logError(msg: String, args: Array<Any> = emptyArray(), e: Throwable, vm: BaseViewModel, isShowToast: Boolean) {
        // msg "load" with args [1, "x"] logs "load 1 x"; with no args the prefix still adds a
        // trailing space.
        Log.e("error_api", msg + args.joinToString(prefix = " ", separator = " "))
        vm.onErrorDeal(ExceptionConverter.convert(e), isShowToast)
    }

    @JvmStatic
    fun logApiError(msg: String, args: Array<Any> = emptyArray(), e: Throwable, vm: BaseViewModel, isShowToast: Boolean) =
        logError(msg, args, e, vm, isShowToast)

    /** Hands the error to the view model and gives its message for the log. */
    @JvmStatic
    fun onError(e: Throwable, vm: BaseViewModel, isShowToast: Boolean): String? {
        vm.onErrorDeal(ExceptionConverter.convert(e), isShowToast)
        return e.message
    }
}
