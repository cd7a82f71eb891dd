package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction
import java.util.ArrayList

/**
 * No initial list given, matching the notice and letter-detail data defaults.
 */
object BindSystemDataDefault:
	ZeroArgFunction<ObservableValue<ArrayList<CommonMsgItemModel>>> {
	override fun invoke(): ObservableValue<ArrayList<CommonMsgItemModel>> {
		return ObservableValue<ArrayList<CommonMsgItemModel>>()
	}
}
