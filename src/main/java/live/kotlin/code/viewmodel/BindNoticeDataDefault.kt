package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction
import java.util.ArrayList

/**
 * Created without an initial list, like the system and letter data.
 */
object BindNoticeDataDefault:
  ZeroArgFunction<ObservableValue<ArrayList<CommonMsgItemModel>>> {
  override fun invoke():
    ObservableValue<ArrayList<CommonMsgItemModel>> {
    return ObservableValue()
  }
}
