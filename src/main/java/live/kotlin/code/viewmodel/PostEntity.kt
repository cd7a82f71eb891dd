/*
 * Sends a POST request and turns the response body into a BaseEntity through the request's
 * configured converter. The object method and the reified extension set up the request in the same
 * order: path, method, group, tag, caller setup, global interceptor, then result type, build and
 * execute. The extension keeps the caller's type argument T, while the object method always uses
 * Any. Cancellation and NetException pass through unchanged, and any other conversion failure is
 * wrapped in ConvertException.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import com.drake.net.request.setKType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import live.kotlin.code.entity.BaseEntity

object PostEntity {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun post(scope: CoroutineScope, path: String, tag: Any?, block: ((BodyRequest) -> Unit)?): BaseEntity<Any> {
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The group is the scope's CoroutineExceptionHandler, or null when the context holds none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        if (block != null) {
            block.invoke(request)
        }
        // Runs after the caller's block, so the global interceptor sees, and can override, what
        // the block set.
        val interceptor = NetConfig.requestInterceptor
        if (interceptor != null) {
            interceptor.interceptor(request)
        }
        val type = typeOf<BaseEntity<Any>>()
        // Set on the OkHttp builder before buildRequest, so the converter can read the type back
        // from response.request.
        request.okHttpRequest.setKType(type)
        val okHttpRequest = request.buildRequest()
        // execute() blocks the current thread until the response arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                    .onConvert(typeOf<BaseEntity<Any>>().javaType, response) as BaseEntity<Any>
        } catch (e: CancellationException) {
            // Rethrown as is, so a cancellation is never reported as a conversion error.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure while converting the body is reported as a conversion error
            throw ConvertException(response, cause = e)
        }
    }
}

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> CoroutineScope.postEntity(
    path: String,
    tag: Any? = null,
    noinline setup: (BodyRequest.() -> Unit)? = null
): BaseEntity<T> {
    val request: BodyRequest = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    setup?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Because T is reified, typeOf keeps its full generic form, for example
    // BaseEntity<List<String>>.
    request.okHttpRequest.setKType(typeOf<BaseEntity<T>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
