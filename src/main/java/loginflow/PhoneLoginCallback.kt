/*
 * Runs the sign-in chain. A successful token reply stores the token, the random key and vector and
 * the account, then fetchUserInfo posts to the user info path. Only when that request succeeds are
 * the info stored, MainActivity opened and the sign-in screen finished. Any transport error shows
 * a disconnect message, and onFinish closes the loading view when the sign-in request ends.
 */
package loginflow

import android.content.Intent
import android.util.Patterns
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.ui.MainActivity
import com.live.fox.ui.login.LoginModeSelActivity
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.model.Response
import account.UserSession
import config.CoroutineUtils
import http.HeaderManager
import live.kotlin.code.ui.main.AccountSecurityActivity
import live.streaming.code.entity.UserToken

/**
 * The sign-in reply: 0 keeps the session and fetches the user, then opens the main screen;
 * 1005 (new device) opens the code check; any other code shows the server's message.
 */
class PhoneLoginCallback(private val activity: LoginModeSelActivity, private val account: String) : JsonCallback<UserToken>() {

    /**
     * path reads and writes the callback's urlTag under another name.
     */
    var path: String
        get() = urlTag
        set(value) {
            urlTag = value
        }

    override fun onSuccess(code: Int, msg: String?, data: UserToken?) {
        when {
            // Code 0 with a null body falls through to the else branch and only shows msg.
            code == 0 && data != null -> {
                CoroutineUtils.saveToken(data.token)
                UserManager.getInstance().randomKey = data.randomKey
                UserManager.getInstance().randomVector = data.randomVector
                UserSession.saveAccount(account)
                // The main screen opens only after the user info request succeeds, so a failure
                // there leaves the user on this screen with the session already stored.
                fetchUserInfo()
            }
            code == 1005 -> {
                val intent = Intent(activity, AccountSecurityActivity::class.java)
                intent.putExtra("account", account)
                // Here an email gives type 2 and anything else type 1, unlike the reset page's 1
                // and 0.
                intent.putExtra("type", if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) 2 else 1)
                activity.startActivity(intent)
            }
            else -> ToastUtils.show(msg)
        }
    }

    private fun fetchUserInfo() {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/sys/user/get/info"
        // Only onSuccess is overridden, so this request's errors and its finish go through
        // JsonCallback's own handling.
        HeaderManager.post("", url, HeaderManager.createParams(), object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                if (code != 0) {
                    ToastUtils.show(msg)
                    return
                }
                UserManager.getInstance().saveUserInfo(data)
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        })
    }

    override fun onError(response: Response<UserToken>) {
        // Every transport failure shows the same message, whatever the exception was.
        ToastUtils.show(activity.getString(R.string.network_disconnect))
    }

    override fun onFinish() {
        activity.dismissLoading()
    }
}
