package api

import com.live.fox.common.JsonCallback
import com.live.fox.ui.rank.RankListCallback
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

    /**
     * Asks for the ranking of [rankType] (1 anchors, 2 rich) over [period] (1 the day). The reply's
     * data is its ranks, highest value first.
     */
    @JvmStatic
    fun requestRankList(rankType: Int, period: Int, callback: RankListCallback) {
        val params = HeaderManager.createParams()
        params["type"] = rankType
        params["period"] = period
        HeaderManager.post("", CoroutineUtils.getBaseUrl() + "/center-client/rank/list", params, callback)
    }
}
