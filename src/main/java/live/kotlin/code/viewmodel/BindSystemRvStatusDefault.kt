package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Initial status is 1, the same as BindNoticeRvStatusDefault.
 */
object BindSystemRvStatusDefault:
	ZeroArgFunction<MutableLiveData<Int>> {
	override fun invoke(): MutableLiveData<Int> {
		return MutableLiveData(1)
	}
}
