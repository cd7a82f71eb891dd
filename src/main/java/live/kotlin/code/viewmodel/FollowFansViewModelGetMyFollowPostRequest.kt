package live.kotlin.code.viewmodel

import android.support.v4.media.RequestContextBinder
import android.support.v4.media.RequestFactory
import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import ktx.RequestExtensions
import live.kotlin.code.entity.BaseEntity
import netconvert.ConverterLookup
import request.PostRequestBuilder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Builds the POST call, executes it synchronously and converts the response to BaseEntity<T>.
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.postRequest(
    path: String,
    tag: Any? = null,
    noinline block: (PostRequestBuilder.() -> Unit)? = null
): BaseEntity<T> {
    val request = RequestFactory.create(this)
    request.setPath(path)
    request.setMethod(Method.POST)
    RequestContextBinder.bind(coroutineContext, w_2.a_2.a, request, tag)
    block?.invoke(request)
    a_2.h?.e(request)
    // The request is tagged with the full BaseEntity<T> type before it is built.
    RequestExtensions.setKType(request.okHttpRequest, typeOf<BaseEntity<T>>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the calling thread. The shown caller runs it inside an async on
    // Dispatchers.IO.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return ConverterLookup.converterOf(response.request)
            .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
