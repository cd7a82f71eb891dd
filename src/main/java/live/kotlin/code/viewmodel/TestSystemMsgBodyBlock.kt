package live.kotlin.code.viewmodel

import okhttp3.RequestBody
import request.PostRequestBuilder
import kotlin.jvm.internal.Ref

class TestSystemMsgBodyBlock(
    private val newBody: Ref.ObjectRef<RequestBody>
) {
    operator fun invoke(post: PostRequestBuilder) {
        post.body = newBody.element
    }
}
