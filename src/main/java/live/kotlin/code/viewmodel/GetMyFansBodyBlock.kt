/*
 * Sets a BodyRequest's body from a shared Ref holder, reading its element only when invoked.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

public class GetMyFansBodyBlock(private val newBody : Ref.ObjectRef<RequestBody>) : Function1<BodyRequest, Unit> {
  override fun invoke(it:  BodyRequest) {
     it.body = newBody.element
  }
}
