package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import android.support.v4.media.e_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import converter.RequestConverters
import java.util.concurrent.CancellationException
import k4.b_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import netutil.NetRequestUtils
import request.PostRequestBuilder

object PostEntity_kt {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun post(scope: a0_2, path: String, tag: Any?, block: ((b_2) -> Unit)?): BaseEntity<Any> {
        val request = android.support.v4.media.e_2.s(scope)
        request.e(path)
        request.d(Method.POST)
        android.support.v4.media.d_2.C(scope.q(), w_2.a_2.a, request, tag)
        // The block runs before the interceptor, so the interceptor sees its changes.
        if (block != null) {
            block.invoke(request)
        }
        val interceptor = com.drake.net.a_2.h
        if (interceptor != null) {
            interceptor.e(request)
        }
        val type = kotlinx.coroutines.internal.l_2.h(Any::class.java, BaseEntity::class.java)
        k5.d_2.F0(request.d, type)
        val okHttpRequest = request.b()
        // execute() blocks the calling thread until the response arrives.
        val response = request.e.newCall(okHttpRequest).execute()
        try {
            return e5.a_2.l(response.request())
                    .a(typeOf<BaseEntity<Any>>().javaType, response) as BaseEntity<Any>
        } catch (e: CancellationException) {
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
