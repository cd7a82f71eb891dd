package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Select-all starts false; a new holder is built each call.
 */
object BindSelectAllDefault:
  ZeroArgFunction<ObservableValue<Boolean>> {
  override fun invoke():
    ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
