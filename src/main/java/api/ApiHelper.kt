package api

import com.live.fox.common.JsonCallback
import config.CoroutineUtils
import http.HeaderManager

object ApiHelper {
    /** Asks whether [account] is registered; [type] 0 phone, 1 e-mail. The reply's data is {exists}. */
    @JvmStatic
    fun <T> checkAccount(type: Int, callback: JsonCallback<T>, account: String) {
        val params = HeaderManager.createParams()
        params["account"] = account
        params["type"] = type
        HeaderManager.post("", CoroutineUtils.getBaseUrl() + "/center-client/sys/auth/check/account", params, callback)
    }
}
