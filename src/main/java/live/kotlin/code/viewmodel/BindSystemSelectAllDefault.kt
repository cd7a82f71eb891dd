package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Select-all starts false; each call returns a separate holder.
 */
object BindSystemSelectAllDefault:
	ZeroArgFunction<MutableLiveData<Boolean>> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
