/*
 * Builds server URLs and tagged OkGo GET requests.
 */
package com.live.fox.data.entity.cp

import com.lzy.okgo.OkGo
import com.lzy.okgo.request.GetRequest
import config.CoroutineUtils

/** Server URLs: the base URL plus a path, and GET requests for them. */
object UrlHelper {
    /**
     * Appends to the caller's builder, so any text already in it comes before the base URL.
     */
    @JvmStatic
    fun appendBaseUrl(builder: StringBuilder, path: String): String =
        builder.append(CoroutineUtils.getBaseUrl()).append(path).toString()

    /**
     * The tag lets the caller cancel this request by tag through OkGo.
     */
    @JvmStatic
    fun createGet(url: String, tag: String): GetRequest<String> = OkGo.get<String>(url).tag(tag)
}
