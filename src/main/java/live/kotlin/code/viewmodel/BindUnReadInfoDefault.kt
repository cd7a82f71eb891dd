package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction
import live.kotlin.code.entity.MsgUnReadInfo

/**
 * Created with no initial info object, unlike the defaults that start with a value.
 */
object BindUnReadInfoDefault:
  ZeroArgFunction<ObservableValue<MsgUnReadInfo>> {
  override fun invoke():
    ObservableValue<MsgUnReadInfo> {
    return ObservableValue<MsgUnReadInfo>()
  }
}
