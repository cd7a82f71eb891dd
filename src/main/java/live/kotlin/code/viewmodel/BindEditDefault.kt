package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Fresh holder per call, so edit modes never share state.
 */
object BindEditDefault:
  ZeroArgFunction<MutableLiveData<Boolean>> {
  override fun invoke():
    MutableLiveData<Boolean> {
    return MutableLiveData(false)
  }
}
