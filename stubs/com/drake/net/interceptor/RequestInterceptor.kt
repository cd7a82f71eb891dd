// Stand-in for the Net library (com.drake.net): the global hook set as NetConfig.requestInterceptor.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

fun interface RequestInterceptor {
    /** Changes the request (headers, params, body) before it is built. */
    fun interceptor(request: BaseRequest)
}
