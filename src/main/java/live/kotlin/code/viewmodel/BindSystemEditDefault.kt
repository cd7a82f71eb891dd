package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * System edit mode starts off; each call creates a distinct holder.
 */
object BindSystemEditDefault:
	ZeroArgFunction<MutableLiveData<Boolean>> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
