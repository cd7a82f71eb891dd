package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import live.kotlin.code.entity.BaseEntity

/**
 * Tag and block are handed straight to Post. The block usually supplies the request body.
 */
class SetFollowRequestBlock(private val path: String, private val tag: Any? = null,
                             private val block: (BodyRequest.() -> Unit)? = null) {
    // starts the POST in the given scope; the response is converted to BaseEntity
    fun execute(scope: CoroutineScope): Deferred<BaseEntity<Any>> {
        return scope.Post<BaseEntity<Any>>(path, tag, block)
    }
}
