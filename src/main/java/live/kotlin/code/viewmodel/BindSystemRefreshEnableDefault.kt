package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * System refresh starts disabled, matching notice refresh but not letter detail.
 */
object BindSystemRefreshEnableDefault:
	ZeroArgFunction<ObservableValue<Boolean>> {
	override fun invoke(): ObservableValue<Boolean> {
		return ObservableValue(false)
	}
}
