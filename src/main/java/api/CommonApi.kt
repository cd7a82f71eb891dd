/*
 * The single instance is reached through CommonApi.Holder.instance, because the constructor is
 * private. It sends the notice GET with the common headers and leaves the parsing to the callback.
 */
package api

import com.live.fox.common.JsonCallback
import com.lzy.okgo.OkGo
import config.CoroutineUtils
import http.HeaderManager

/** Requests to the server's config service. */
class CommonApi private constructor() {

    /** The notices to show at start and whether the first-deposit offer applies. */
    fun getAppNotice(callback: JsonCallback<String>) {
        OkGo.get<String>(CoroutineUtils.getBaseUrl() + "/config-client/config/appNotice")
            .headers(HeaderManager.getCommonHeaders())
            .execute(callback)
    }

    object Holder {
        val instance = CommonApi()
    }
}
