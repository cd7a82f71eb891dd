// Stand-in for the Net library (com.drake.net): the default converter, JSON via Gson.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import com.drake.net.request.NetConverter
import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

class GsonConverter(private val gson: Gson = Gson()) : NetConverter {
    /** Parses a 2xx body as JSON into [succeed]; any other code throws ResponseException. */
    override fun <R> onConvert(succeed: Type, response: Response): R {
        if (!response.isSuccessful) {
            response.close()
            throw ResponseException(response, "HTTP ${response.code} ${response.message}".trim())
        }
        val text = response.body?.string()
        if (text.isNullOrEmpty()) throw ConvertException(response, "empty response body")
        val result = try {
            gson.fromJson<R>(text, succeed)
        } catch (e: Exception) {
            throw ConvertException(response, "cannot parse the body as $succeed", e)
        }
        return result ?: throw ConvertException(response, "the body is null")
    }
}
