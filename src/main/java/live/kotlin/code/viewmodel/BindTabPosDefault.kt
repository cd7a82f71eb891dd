package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Starts at position 0; each call creates a new holder.
 */
object BindTabPosDefault:
  ZeroArgFunction<ObservableValue<Int>> {
  override fun invoke():
    ObservableValue<Int> {
    return ObservableValue(0)
  }
}
