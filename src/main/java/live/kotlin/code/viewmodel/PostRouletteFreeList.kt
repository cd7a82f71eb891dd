/*
 * Builds a POST request with the Net library, runs it blocking on the calling thread, and converts
 * the response into a BaseEntity holding a list of BigSpinEntity. The caller's block and then the
 * global request interceptor may change the request before it is sent. The target type is recorded
 * on the OkHttp request so the converter knows what to produce.
 */
package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinEntity
import com.drake.net.request.setKType
import com.drake.net.request.BodyRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object PostRouletteFreeList {
    /**
     * Posts to [path] synchronously and converts the response into the entity type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.postRouletteFreeList(
        path: String,
        tag: Any? = null,
        block: (BodyRequest.() -> Unit)? = null
    ): BaseEntity<List<BigSpinEntity>> {
        val request = BodyRequest()
            .apply {
                setPath(path)
                method = Method.POST
                // The scope's CoroutineExceptionHandler, or null when the context has none, is
                // used as the request group.
                setGroup(this@postRouletteFreeList.coroutineContext[CoroutineExceptionHandler])
                tag(tag)
                block?.invoke(this)
                // The interceptor runs after the caller's block, so it can override anything the
                // block set.
                com.drake.net.NetConfig.requestInterceptor?.interceptor(this)
            }
        request.okHttpRequest.setKType(typeOf<BaseEntity<List<BigSpinEntity>>>())
        // execute() blocks until the response arrives; failures here propagate unwrapped because
        // the try starts below.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            val converter = response.request.converter()
            converter.onConvert(typeOf<BaseEntity<List<BigSpinEntity>>>().javaType, response) as BaseEntity<List<BigSpinEntity>>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other conversion failure is wrapped together with the response so callers can
            // inspect it.
            throw ConvertException(response, cause = e)
        }
    }
}
