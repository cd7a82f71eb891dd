/*
 * Copies whatever request body the shared reference holds when invoked into a POST request
 * builder, as its pre-build callback.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

/**
 * 通过传入的请求体更新post请求body域
 */
class PlayGoldCoinRouletteBodyUpdate(
    private val newBody: Ref.ObjectRef<RequestBody>
) : Function1<BodyRequest, Unit> {

    override fun invoke(post: BodyRequest) {
        post.body = newBody.element
    }
}
