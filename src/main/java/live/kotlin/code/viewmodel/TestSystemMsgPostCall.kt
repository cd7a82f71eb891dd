package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import convert.NetConvert
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import net.NetRequestUtils
import request.PostRequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TestSystemMsgPostCall(
    private val path: String,
    private val tag: Any? = null,
    private val block: ((PostRequestBuilder.() -> Unit)?) = null
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return scope.run {
            val builder = android.support.v4.media.e_2.s(this)
            builder.url = path
            builder.method = Method.POST
            android.support.v4.media.d_2.C(coroutineContext, kotlinx.coroutines.w_2.a_2.a, builder, tag)
            block?.invoke(builder)
            com.drake.net.a_2.h?.e(builder)
            NetRequestUtils.setConverterType(
                builder.requestBuilder, typeOf<BaseEntity<Any?>>()
            )
            val response = builder.client.newCall(builder.build()).execute()
            try {
                NetConvert.convert(response.request)
                    .convert(typeOf<BaseEntity<Any?>>().javaType, response) as BaseEntity<Any?>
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
