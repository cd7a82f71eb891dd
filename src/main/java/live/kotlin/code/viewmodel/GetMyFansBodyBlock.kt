package live.kotlin.code.viewmodel

import netrequest.PostRequestBuilder
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

/**
 * Reads the Ref when invoked, so the most recently assigned body is sent.
 */
public class GetMyFansBodyBlock(private val newBody : Ref.ObjectRef<RequestBody>) : Function1<PostRequestBuilder, Unit> {
  override fun invoke(it:  PostRequestBuilder) {
     it.body = newBody.element
  }
}
