/*
 * Sets a BodyRequest's body from a shared reference, reading it at invocation so later
 * reassignments apply.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import com.drake.net.request.BodyRequest

internal class GetMyFollowBodyBlock(
    private val newBody: Ref.ObjectRef<RequestBody>,
) : (BodyRequest) -> Unit {
    override fun invoke(openPost: BodyRequest) {
        openPost.body = newBody.element
    }
}
