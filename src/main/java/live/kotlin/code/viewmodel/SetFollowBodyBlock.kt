/*
 * Request-config function object that replaces a BodyRequest's body with a prebuilt RequestBody.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest

import okhttp3.RequestBody

class SetFollowBodyBlock(private val newBody:RequestBody) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.body = newBody
    }
}
