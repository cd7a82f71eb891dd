package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import converter.RequestConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinEntity
import netutils.NetRequestUtils
import request.PostRequestBuilder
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
        block: (PostRequestBuilder.() -> Unit)? = null
    ): BaseEntity<List<BigSpinEntity>> {
        val request = android.support.v4.media.e_2.s(this)
            .apply {
                setUrl(path)
                method = Method.POST
                android.support.v4.media.d_2.C(this@postRouletteFreeList.coroutineContext, w_2.a_2.a, this, tag)
                // Runs after the URL and method are set, so the caller's block can override them.
                block?.invoke(this)
                com.drake.net.a_2.h?.e(this)
            }
        // Records the same type on the builder that the converter is given below.
        NetRequestUtils.setKType(request.requestBuilder, typeOf<BaseEntity<List<BigSpinEntity>>>())
        // execute() blocks the current thread until the response arrives; it does not suspend.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            val converter = RequestConverters.forRequest(response.request)
            converter.convert(typeOf<BaseEntity<List<BigSpinEntity>>>().javaType, response) as BaseEntity<List<BigSpinEntity>>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
