package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction
import java.util.ArrayList

/**
 * Created with no arguments: unlike the flag defaults, no initial list is given.
 */
object BindLetterDetailDataDefault:
  ZeroArgFunction<ObservableValue<ArrayList<UserLetterItemModel>>> {
  override fun invoke():
    ObservableValue<ArrayList<UserLetterItemModel>> {
    return ObservableValue()
  }
}
