package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import android.support.v4.media.e_2
import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.data.entity.Follow
import netconvert.ConverterUtils
import netrequest.PostRequestBuilder
import netutils.NetRequestUtils
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity

suspend inline fun CoroutineScope.postMapFollowList(
    url: String,
    tag: Any? = null,
    noinline block: (PostRequestBuilder.() -> Unit)? = null
): BaseEntity<ArrayList<Follow>> = executePost<BaseEntity<ArrayList<Follow>>>(url, tag, block)

/**
 * Post请求Map类型参数
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.executePost(
    url: String,
    tag: Any? = null,
    noinline block: (PostRequestBuilder.() -> Unit)? = null
): T {
    // URL and method are set before block runs, so block can override them.
    return e_2.s(this).run {
        setUrl(url)
        setMethod(Method.POST)
        d_2.C(coroutineContext, w_2.a_2, this, tag)
        block?.invoke(this)
        a_2.h?.e(this)
        val type = typeOf<T>()
        // The expected result type is recorded on the builder before the request is built.
        NetRequestUtils.setKType(requestBuilder, type)
        val request = buildRequest()
        // execute() blocks the current thread until the response arrives.
        val response = okHttpClient.newCall(request).execute()
        // Cancellation and NetException propagate unchanged; any other conversion error is wrapped
        // in a ConvertException that carries the response.
        try {
            ConverterUtils.getConverter(response.request)
                .convert(typeOf<T>().javaType, response) as T
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
