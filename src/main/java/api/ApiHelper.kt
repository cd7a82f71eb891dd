/*
 * Wraps two POST requests and two GET requests. For the POSTs, parameters come from
 * HeaderManager.createParams, are filled in by name, and go to HeaderManager.post with an empty
 * first argument and the base URL plus the endpoint path. The GETs reuse ApiClient.get, so they
 * carry the same common headers as the screen-start requests.
 */
package api

import com.live.fox.common.JsonCallback
import com.live.fox.ui.rank.RankListCallback
import com.live.fox.data.entity.BankInfo
import config.CoroutineUtils
import http.HeaderManager

object ApiHelper {
    /** Asks whether [account] is registered; [type] 0 phone, 1 e-mail. The reply's data is {exists}. */
    @JvmStatic
    fun <T> checkAccount(type: Int, callback: JsonCallback<T>, account: String) {
        val params = HeaderManager.createParams()
        params["account"] = account
        // type goes in as an Int beside the account text. For example, an e-mail account is
        // checked with type 1.
        params["type"] = type
        HeaderManager.post("", CoroutineUtils.getBaseUrl() + "/center-client/sys/auth/check/account", params, callback)
    }

    /**
     * Asks for the ranking of [rankType] (1 anchors, 2 rich) over [period] (1 the day). The reply's
     * data is its ranks, highest value first.
     */
    @JvmStatic
    fun requestRankList(rankType: Int, period: Int, callback: RankListCallback) {
        val params = HeaderManager.createParams()
        params["type"] = rankType
        // Both numbers travel as plain parameters. For example, the daily rich list is type 2 with
        // period 1.
        params["period"] = period
        HeaderManager.post("", CoroutineUtils.getBaseUrl() + "/center-client/rank/list", params, callback)
    }

    /** The accounts the signed-in user has transferred from before, newest first. */
    @JvmStatic
    fun loadTransferHistory(callback: JsonCallback<List<String>>) = ApiClient.get("/order/pay/transfer/history", callback)

    /** The site's receiving accounts shown beside the recharge panels: bank cards and USDT addresses. */
    @JvmStatic
    fun refreshAdverts(callback: JsonCallback<List<BankInfo>>) = ApiClient.get("/order/pay/bank/info", callback)
}
