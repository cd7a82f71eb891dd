package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import android.support.v4.media.e_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import converter.RequestConverters
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import netutil.NetRequestUtils
import request.PostRequestBuilder

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> CoroutineScope.postEntity(
    path: String,
    tag: Any? = null,
    noinline setup: (PostRequestBuilder.() -> Unit)? = null
): BaseEntity<T> {
    val request: PostRequestBuilder = e_2.s(this)
    request.setPath(path)
    request.setMethod(Method.POST)
    d_2.C(this.coroutineContext, w_2.a_2, request, tag)
    // Caller setup runs after path, method and tag are set, so it can override them.
    setup?.invoke(request)
    com.drake.net.a_2.h?.e(request)
    NetRequestUtils.setType(request.okHttpRequest, typeOf<BaseEntity<T>>())
    // execute() is synchronous and blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return RequestConverters.converterOf(response.request)
            .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
