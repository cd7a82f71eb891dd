package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity

/**
 * 发送请求
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postRequest(
    path: String,
    tag: Any? = null,
    block: ((k4.b_2) -> Unit)? = null,
): BaseEntity<Any> {
    val builder = android.support.v4.media.e_2.s(this).apply {
        //添加请求路径
        e(path)
        // Always POST; block runs after path, method and tag are set.
        d(Method.POST)
        //添加标记
        android.support.v4.media.d_2.C(this@postRequest.coroutineContext, kotlinx.coroutines.w_2.a_2, this, tag)
        if(block!=null)
        //合并 配置参数
        block.invoke(this)
        /*拦截器*/
        com.drake.net.a_2.h?.e(this)

    }

    //指定返回的数据类型
    k5.d_2.F0(builder.d, typeOf<BaseEntity<Any>>())
    // Built only after the expected result type is registered.
    val request = builder.b()

    //获得结果（调用请求）
    val response = builder.e.newCall(request).execute()  /*同步阻塞*/

    //转换 服务器返回的 结果 到指定的 对象类型
    try {
        return e5.a_2.l(response.request).a(typeOf<BaseEntity<Any>>().javaType, response) as BaseEntity<Any>
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged so the coroutine cancels normally.
        throw e
    } catch (e: NetException) {
        // Network errors keep their own type.
        throw e
    } catch (e: Throwable) {
        // Any other failure is wrapped with the response for context.
        throw ConvertException(response, cause = e)
    }
}
