package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Starts as an empty string rather than being created with no argument.
 */
object BindRightTitleDefault:
  ZeroArgFunction<ObservableValue<String>> {
  override fun invoke():
    ObservableValue<String> {
    return ObservableValue<String>(
      ""
    )
  }
}
