/*
 * Sends GET requests to the configured base URL plus a path, with the common headers, and leaves
 * the parsing of each reply to its JsonCallback. get is shared within the module, and ApiHelper
 * uses it too.
 */
package api

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BankInfoList
import com.lzy.okgo.OkGo
import config.CoroutineUtils
import http.HeaderManager

/** Requests a screen makes when it opens: the signed-in user's info, the banks a transfer can come from. */
object ApiClient {
    /** The signed-in user's info (balance included), as JSON text. */
    @JvmStatic
    fun init(callback: JsonCallback<String>) = get("/center-client/sys/user/get/info", callback)

    @JvmStatic
    fun loadBankList(callback: JsonCallback<List<BankInfoList>>) = get("/order/pay/bank/list", callback)

    /**
     * OkGo's execute runs the request asynchronously, so results arrive only through the callback.
     */
    internal fun <T> get(path: String, callback: JsonCallback<T>) =
        OkGo.get<T>(CoroutineUtils.getBaseUrl() + path).headers(HeaderManager.getCommonHeaders()).execute(callback)
}
