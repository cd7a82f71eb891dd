package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import k4.b_2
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
    private val block: ((b_2) -> Unit)?) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<BigSpinWinPrizeEntity> {
        val builder = android.support.v4.media.e_2.s(scope)
        builder.e(path)
        builder.d(Method.POST)
        android.support.v4.media.d_2.C(scope.coroutineContext, kotlinx.coroutines.w_2.a_2.a,  builder, tag)
        // block receives the builder after path and POST are set and before b() builds the
        // request.
        block?.invoke(builder)
        com.drake.net.a_2.h?.e(builder)

        // typeOf keeps the generic argument, so the target is BaseEntity<BigSpinWinPrizeEntity>
        // rather than a raw BaseEntity.
        val typeToken = typeOf<BaseEntity<BigSpinWinPrizeEntity>>()
        k5.d_2.F0(builder.d, typeToken)
        val request = builder.b()
        // 执行请求时的异常直接抛出, 只有解析结果时的异常才包装为 ConvertException
        val response = builder.e.newCall(request).execute()
        try {
            return e5.a_2.l(response.request).a(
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
