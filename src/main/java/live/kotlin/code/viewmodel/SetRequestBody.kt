package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import request.PostRequestBuilder

class SetRequestBody(private val newBody: Ref.ObjectRef<*>) :
    (PostRequestBuilder) -> Unit {
    override operator fun invoke(it: PostRequestBuilder) {
        // Reads the element at call time; null is accepted, and a non-RequestBody value throws
        // ClassCastException.
        it.body = newBody.element as RequestBody?
    }
}
