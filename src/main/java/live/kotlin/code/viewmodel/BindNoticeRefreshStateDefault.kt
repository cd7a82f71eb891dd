package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Starts false; a new holder per call keeps instances independent.
 */
object BindNoticeRefreshStateDefault:
  ZeroArgFunction<ObservableValue<Boolean>> {
  override fun invoke():
    ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
