// Stand-in for the Net library (com.drake.net): the global settings every request starts from.
package com.drake.net

import com.drake.net.convert.GsonConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    /** Prefixed to every request path that is not already an absolute http(s) URL. */
    var host: String = ""

    /** The client every new request executes on. */
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Turns a response into the asked type; the default parses JSON with Gson. */
    var converter: NetConverter = GsonConverter()

    /** Called for each request after the caller's block, before it is built. */
    var requestInterceptor: RequestInterceptor? = null
}
