package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Fresh holder per call, so edit modes never share state.
 */
object BindEditDefault:
  ZeroArgFunction<ObservableValue<Boolean>> {
  override fun invoke():
    ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
