/*
 * Builds and runs a blocking POST through the Net library's BodyRequest and converts the response
 * to a reified type. Setup runs in order: path, method, group, tag, caller block, global
 * interceptor, then the target KType. Only after that is the request built and executed. Converter
 * errors other than cancellation and NetException are wrapped in ConvertException.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.data.entity.Follow
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import live.kotlin.code.entity.BaseEntity

/**
 * Fixes T to BaseEntity<ArrayList<Follow>>.
 */
suspend inline fun CoroutineScope.postMapFollowList(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): BaseEntity<ArrayList<Follow>> = executePost<BaseEntity<ArrayList<Follow>>>(url, tag, block)

/**
 * Post请求Map类型参数
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.executePost(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): T {
    return BodyRequest().run {
        setPath(url)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees the body
        // and headers the caller set.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        val type = typeOf<T>()
        // Stores the target KType on the OkHttp request so the converter can read it.
        okHttpRequest.setKType(type)
        val request = buildRequest()
        // execute() blocks the current thread; setFollowRequest calls this inside Dispatchers.IO.
        val response = okHttpClient.newCall(request).execute()
        try {
            response.request.converter()
                .onConvert(typeOf<T>().javaType, response) as T
        } catch (e: CancellationException) {
            // Cancellation and NetException propagate unchanged; everything else becomes a
            // ConvertException that carries the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
