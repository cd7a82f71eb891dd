// Stand-in for the Net library (com.drake.net): what every request has (URL, method, tags,
// headers, OkHttp builder and client) and how it is built into an OkHttp Request.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

enum class Method { GET, POST }

abstract class BaseRequest {
    /** The full URL the request goes to (host already joined). */
    protected var url: String = NetConfig.host

    var method: Method = Method.GET

    /** The group the request belongs to (Post/Get pass the caller's CoroutineExceptionHandler). */
    var group: Any? = null
        private set

    /** OkHttp's builder: headers and tags go here; url, method and body are set by buildRequest(). */
    var okHttpRequest: Request.Builder = Request.Builder()

    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** [path] is used as it is when it starts with http, otherwise it is joined to NetConfig.host. */
    fun setPath(path: String?) {
        val p = path.orEmpty()
        url = if (p.startsWith("http", ignoreCase = true)) p else NetConfig.host + p
    }

    fun setGroup(id: Any?) {
        group = id
    }

    /** Sets OkHttp's plain tag, readable later as okhttp3.Request.tag(). */
    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    /** Adds a param: a query param for GET, a form field for a body request. Null is skipped. */
    abstract fun param(name: String, value: String?)

    /** The URL with whatever the subclass adds (query params). */
    protected open fun httpUrl(): HttpUrl = url.toHttpUrl()

    /** The body to send; null for methods that carry none. */
    protected open fun requestBody(): RequestBody? = null

    /** Builds the OkHttp request, tagged with the converter in force now. */
    open fun buildRequest(): Request {
        okHttpRequest.tag(NetConverter::class.java, NetConfig.converter)
        return okHttpRequest.url(httpUrl()).method(method.name, requestBody()).build()
    }
}
