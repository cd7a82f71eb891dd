/*
 * Builds and sends one blocking POST for the free-spin draw and converts the response into
 * BaseEntity<BigSpinWinPrizeEntity>. invoke sets the path, the method, the scope's
 * CoroutineExceptionHandler as group, and the tag. It then lets the optional block and the global
 * request interceptor edit the builder, records the target type on the request, and executes it
 * with the builder's OkHttpClient.
 */
package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 *  以 POST 方式请求免费转盘抽奖接口, 返回结果解析为 [BaseEntity]
 * @param path 请求地址
 * @param tag 标记
 * @param block 请求前修改请求体
 */
class PlayFreeRouletteRequest (
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<BigSpinWinPrizeEntity> {
        val builder = BodyRequest()
        builder.setPath(path)
        builder.method = Method.POST
        // When the context has no handler, null is passed as the group.
        builder.setGroup(scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
        builder.tag(tag)
        // block receives the builder after path and POST are set and before buildRequest() builds the
        // request.
        block?.invoke(builder)
        // This runs after block, so the interceptor sees, and may change, the body that block set.
        com.drake.net.NetConfig.requestInterceptor?.interceptor(builder)

        val typeToken = typeOf<BaseEntity<BigSpinWinPrizeEntity>>()
        builder.okHttpRequest.setKType(typeToken)
        val request = builder.buildRequest()
        // 执行请求时的异常直接抛出, 只有解析结果时的异常才包装为 ConvertException
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            return response.request.converter().onConvert(
                    typeOf<BaseEntity<BigSpinWinPrizeEntity>>().javaType, response) as BaseEntity<BigSpinWinPrizeEntity>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
