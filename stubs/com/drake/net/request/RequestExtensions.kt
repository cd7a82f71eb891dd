// Stand-in for the Net library (com.drake.net): the converter interface and the OkHttp request
// tags that carry the asked result type and the converter.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.reflect.KType

/** Turns a response into the type [succeed]. */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R
}

/** Records the type the response is to be converted to. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter the request was built with (NetConfig.converter when it has none). */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
