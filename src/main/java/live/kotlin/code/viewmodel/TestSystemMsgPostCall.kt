/*
 * Builds and runs one blocking POST to path and converts the response into a BaseEntity<Any?>,
 * which is returned as Any? for the caller to cast. It does not switch threads itself, so the
 * thread it runs on is the caller's choice.
 */
package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import com.drake.net.request.setKType
import com.drake.net.request.BodyRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TestSystemMsgPostCall(
    private val path: String,
    private val tag: Any? = null,
    private val block: ((BodyRequest.() -> Unit)?) = null
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return scope.run {
            val builder = BodyRequest()
            builder.setPath(path)
            builder.method = Method.POST
            // coroutineContext here is the passed scope's context, since run makes scope the
            // receiver.
            builder.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
            builder.tag(tag)
            // The optional block runs before the global interceptor, so the interceptor sees the
            // body it sets.
            block?.invoke(builder)
            com.drake.net.NetConfig.requestInterceptor?.interceptor(builder)
            builder.okHttpRequest.setKType(
                typeOf<BaseEntity<Any?>>()
            )
            val response = builder.okHttpClient.newCall(builder.buildRequest()).execute()
            // Cancellation and network exceptions are rethrown as is; other conversion errors are
            // wrapped together with the response.
            try {
                response.request.converter()
                    .onConvert(typeOf<BaseEntity<Any?>>().javaType, response) as BaseEntity<Any?>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (throwable: Throwable) {
                throw ConvertException(response, cause = throwable)
            }
        }
    }
}
