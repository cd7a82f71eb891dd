package live.kotlin.code.viewmodel

import k4.b_2
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class RemoveFollowBodySetter(
        private val newBody: Ref.ObjectRef<RequestBody>
) : (b_2) -> Unit {
    /**
     * The ref is read on each call, so a body assigned later still applies.
     */
    override fun invoke(postRequestBuilder: b_2) {
        postRequestBuilder.f = newBody.element
    }
}
