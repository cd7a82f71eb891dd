// Stand-in for the Net library (com.drake.net): Post/Get start an HTTP call on Dispatchers.IO
// and give back a Deferred of the converted response.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** POST to [path]; [block] sets the body or form/multipart params. The response becomes an [M]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = startRequest(BodyRequest(), Method.POST, path, tag, block, typeOf<M>())

/** GET [path]; [block] adds query params. The response becomes an [M]. */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = startRequest(UrlRequest(), Method.GET, path, tag, block, typeOf<M>())

/**
 * Sets the request up, runs it with OkHttp's blocking execute() on the IO dispatcher and converts
 * the response with the request's converter. The job is a SupervisorJob of its own, so a failed
 * request does not cancel the caller's scope: the error comes out of await().
 */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal fun <R : BaseRequest, M> CoroutineScope.startRequest(
    request: R,
    method: Method,
    path: String,
    tag: Any?,
    block: (R.() -> Unit)?,
    type: KType
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    request.setPath(path)
    request.method = method
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(type)
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        @Suppress("UNCHECKED_CAST")
        response.request.converter().onConvert<M>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
})
