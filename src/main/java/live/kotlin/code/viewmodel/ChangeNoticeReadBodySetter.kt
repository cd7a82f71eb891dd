package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import request.PostRequestBuilder

class ChangeNoticeReadBodySetter(private val newBody: Ref.ObjectRef<*>) : (PostRequestBuilder) -> Unit {
    override fun invoke(it: PostRequestBuilder) {
        // The cast throws if the element is null or not a RequestBody.
        it.body = (newBody.element as RequestBody)
    }
}
