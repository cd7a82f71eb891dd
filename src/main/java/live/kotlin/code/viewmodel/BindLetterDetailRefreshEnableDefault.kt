package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Refresh starts enabled here, unlike the notice and system refresh defaults.
 */
object BindLetterDetailRefreshEnableDefault:
  ZeroArgFunction<ObservableValue<Boolean>> {
  override fun invoke():
    ObservableValue<Boolean> {
    return ObservableValue(true)
  }
}
