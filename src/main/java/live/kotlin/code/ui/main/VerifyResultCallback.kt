/*
 * Reads the account type and number from the security screen's view model and posts them to the
 * send-code endpoint. On success it makes the get-code button unclickable and starts the screen's
 * timer.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import config.CoroutineUtils
import http.HeaderManager
import secure.SecureActionHelper

/**
 * After a passed human check, asks the server to send the code to the account (phone for type 1,
 * e-mail otherwise) and starts the countdown once the server has sent it.
 */
class VerifyResultCallback(private val activity: AccountSecurityActivity) : SecureActionHelper.Callback {
    override fun onResult(passed: Boolean) {
        if (!passed) return
        val vm = activity.mViewModel
        val params = HeaderManager.createParams()
        // For example, type 1 gives mobile=number; any other type puts the same phoneNum under
        // email.
        params[if (vm.type == 1) "mobile" else "email"] = vm.phoneNum
        val url = CoroutineUtils.getBaseUrl() + "/center-client/sys/auth/send/code"
        HeaderManager.post("", url, params, object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                // A refusal only shows the server's message; the button stays clickable.
                if (code != 0) {
                    ToastUtils.show(msg)
                    return
                }
                activity.binding.bindGetPhoneCode.isClickable = false
                // With no timer the button stays unclickable and no countdown runs.
                activity.timer?.start()
            }
        })
    }
}
