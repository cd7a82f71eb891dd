package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Select-all starts false; each call returns a separate holder.
 */
object BindSystemSelectAllDefault:
	ZeroArgFunction<ObservableValue<Boolean>> {
	override fun invoke(): ObservableValue<Boolean> {
		return ObservableValue(false)
	}
}
