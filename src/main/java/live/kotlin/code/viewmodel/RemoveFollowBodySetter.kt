/*
 * Copies the shared ref's current RequestBody into the request's body each time it is invoked.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class RemoveFollowBodySetter(
        private val newBody: Ref.ObjectRef<RequestBody>
) : (BodyRequest) -> Unit {
    override fun invoke(postRequestBuilder: BodyRequest) {
        postRequestBuilder.body = newBody.element
    }
}
