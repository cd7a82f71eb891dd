/*
 * Request callback that sets the request body from a shared reference, reading it only when
 * invoked.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import com.drake.net.request.BodyRequest

class ChangeNoticeReadBodySetter(private val newBody: Ref.ObjectRef<*>) : (BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        // The cast throws if the element is null or not a RequestBody.
        it.body = (newBody.element as RequestBody)
    }
}
