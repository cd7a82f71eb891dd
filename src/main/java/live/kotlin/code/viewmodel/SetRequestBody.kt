/*
 * Sets a BodyRequest's body to a held RequestBody, for use as a request configuration block.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import com.drake.net.request.BodyRequest

/**
 * 发送的请求体
 */
class SetRequestBody(private val newBody: Ref.ObjectRef<*>) :
    (BodyRequest) -> Unit {

    constructor(body: RequestBody) : this(Ref.ObjectRef<RequestBody>().apply { element = body })

    override operator fun invoke(it: BodyRequest) {
        // A null element leaves the body null.
        it.body = newBody.element as RequestBody?
    }
}
