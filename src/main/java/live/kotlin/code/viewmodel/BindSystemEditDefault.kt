package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * System edit mode starts off; each call creates a distinct holder.
 */
object BindSystemEditDefault:
	ZeroArgFunction<ObservableValue<Boolean>> {
	override fun invoke(): ObservableValue<Boolean> {
		return ObservableValue(false)
	}
}
