/*
 * Sets a BodyRequest's body from a shared reference, read only when invoke runs.
 */
package live.kotlin.code.viewmodel

import okhttp3.RequestBody
import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref

class TestSystemMsgBodyBlock(
    private val newBody: Ref.ObjectRef<RequestBody>
) {
    operator fun invoke(post: BodyRequest) {
        post.body = newBody.element
    }
}
