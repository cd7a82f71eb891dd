package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue
import function.ZeroArgFunction

/**
 * Initial status is 1, the same as BindNoticeRvStatusDefault.
 */
object BindSystemRvStatusDefault:
	ZeroArgFunction<ObservableValue<Int>> {
	override fun invoke(): ObservableValue<Int> {
		return ObservableValue(1)
	}
}
