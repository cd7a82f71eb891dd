package live.kotlin.code.viewmodel

import okhttp3.RequestBody

/**
 * 发送的请求体
 */
class SetRequestBody (private val body: RequestBody): (k4.b_2) -> Unit {
    /**
     * Replaces the builder's body with the prepared (possibly encrypted) one.
     */
    override fun invoke(request: k4.b_2) {
        request.f = body
    }
}
