package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import request.PostRequestBuilder

/**
 * The body is read from the ref when invoked, so the builder gets whatever the ref holds at that
 * moment.
 */
internal class GetMyFollowBodyBlock(
    private val newBody: Ref.ObjectRef<RequestBody>,
) : (PostRequestBuilder) -> Unit {
    override fun invoke(openPost: PostRequestBuilder) {
        openPost.body = newBody.element
    }
}
