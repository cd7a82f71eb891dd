/*
 * Turns the account check reply into one of three outcomes. An error code toasts the server's
 * message, and an exists flag of true opens the reset page. Anything else, a missing flag
 * included, toasts that the account is not registered.
 */
package loginflow

import android.util.Patterns
import com.google.gson.JsonObject
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginModeSelActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.utils.ToastUtils

/** The check/account reply: a registered account goes on to the password reset page. */
class ForgetPasswordCallback(private val activity: LoginModeSelActivity, private val account: String) : JsonCallback<JsonObject>() {
    override fun onSuccess(code: Int, msg: String?, data: JsonObject?) {
        when {
            code != 0 -> ToastUtils.show(msg)
            data?.get("exists")?.asBoolean == true -> {
                // The reset page gets type 1 for an address that matches the email pattern and 0
                // for anything else.
                val type = if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) 1 else 0
                LoginActivity.start(activity, LoginPageType.ForgetPassword, account, type)
            }
            else -> ToastUtils.show(activity.getString(R.string.account_not_registered))
        }
    }
}
