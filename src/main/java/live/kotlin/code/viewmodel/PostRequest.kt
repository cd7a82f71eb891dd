/*
 * Sends a POST through the Net library and converts the reply to BaseEntity<T>. The global
 * interceptor runs after the caller's block, so it sees and may change those settings.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import live.kotlin.code.entity.BaseEntity
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Post请求
 *
 * @param url 请求地址
 * @param tag 网络请求标签
 * @param block 请求配置
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.postRequest(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): BaseEntity<T> {
    // Stops before any network work when the scope is already cancelled.
    if (!isActive) throw CancellationException()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    NetConfig.requestInterceptor?.interceptor(builder)
    // The reified type is recorded on the request so the converter knows to build BaseEntity<T>.
    builder.okHttpRequest.setKType(typeOf<BaseEntity<T>>())
    val request = builder.buildRequest()
    // Runs the call synchronously, blocking this thread until a response arrives.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter()
            .onConvert<BaseEntity<T>>(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        // Cancellation and Net exceptions pass through unchanged; anything else becomes a
        // ConvertException holding the response.
        throw e
    } catch (http: NetException) {
        throw http
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
