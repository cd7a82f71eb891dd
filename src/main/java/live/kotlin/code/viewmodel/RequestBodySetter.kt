/*
 * Applied to a BodyRequest, replaces its body with whatever RequestBody the Ref holds at call
 * time.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class RequestBodySetter(val newBody: Ref.ObjectRef<RequestBody>) : Function1<BodyRequest, Unit> {
    override fun invoke(it: BodyRequest) {
        it.body = newBody.element
    }
}
