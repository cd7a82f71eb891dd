package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Notice refresh starts disabled, unlike the letter-detail refresh default.
 */
object BindNoticeRefreshEnableDefault:
  ZeroArgFunction<ObservableValue<Boolean>> {
  override fun invoke():
    ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
