/*
 * failed starts as a no-op, so a block that never calls onFailed ignores failures, and a later
 * call replaces the handler. Both show methods only toast the message.
 */
package live.kotlin.code.viewmodel

import com.live.fox.utils.ToastUtils

/**
 * What a view model's request block sets: onFailed gets the code and message of a request the
 * server refused or that did not complete. The block's handlers show that error with
 * showError / showErrorWithStatus.
 */
class RequestCallback {
    internal var failed: (code: String, errorMsg: String?) -> Unit = { _, _ -> }

    fun onFailed(handler: (code: String, errorMsg: String?) -> Unit) {
        failed = handler
    }

    fun showError(code: String, errorMsg: String?) = ToastUtils.show(errorMsg)

    fun showErrorWithStatus(errorMsg: String?) = ToastUtils.show(errorMsg)
}
