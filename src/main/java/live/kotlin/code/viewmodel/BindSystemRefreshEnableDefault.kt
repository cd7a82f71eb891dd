package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * System refresh starts disabled, matching notice refresh but not letter detail.
 */
object BindSystemRefreshEnableDefault:
	ZeroArgFunction<MutableLiveData<Boolean>> {
	override fun invoke(): MutableLiveData<Boolean> {
		return MutableLiveData(false)
	}
}
