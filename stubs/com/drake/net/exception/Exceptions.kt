// Stand-in for the Net library (com.drake.net): the errors a request throws.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Any failure of a request; the message ends with the request's URL. */
open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {
    override val message: String
        get() = listOfNotNull(super.message ?: cause?.message, request.url.toString()).joinToString(" ")
}

/** The server answered with a non-2xx code. */
class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)

/** The response could not be turned into the asked type. */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
