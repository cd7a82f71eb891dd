// Stand-in for the Net library (com.drake.net): a request without a body (GET); its params
// go into the URL's query.
package com.drake.net.request

import okhttp3.HttpUrl

class UrlRequest : BaseRequest() {
    private val query = mutableListOf<Pair<String, String>>()

    /** A query param. Null is skipped. */
    override fun param(name: String, value: String?) {
        if (value != null) query.add(name to value)
    }

    override fun httpUrl(): HttpUrl {
        val builder = super.httpUrl().newBuilder()
        query.forEach { (name, value) -> builder.addQueryParameter(name, value) }
        return builder.build()
    }
}
