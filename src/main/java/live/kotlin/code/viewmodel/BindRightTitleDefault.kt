package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Starts as an empty string rather than being created with no argument.
 */
object BindRightTitleDefault:
  ZeroArgFunction<MutableLiveData<String>> {
  override fun invoke():
    MutableLiveData<String> {
    return MutableLiveData<String>(
      ""
    )
  }
}
