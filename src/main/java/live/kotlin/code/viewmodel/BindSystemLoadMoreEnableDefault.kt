package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Starts with false set, unlike BindSystemLoadMoreDefault, which starts unset.
 */
object BindSystemLoadMoreEnableDefault:
	ZeroArgFunction<MutableLiveData<Boolean>> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
