package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import function.ZeroArgFunction

/**
 * Starts at position 0; each call creates a new holder.
 */
object BindTabPosDefault:
  ZeroArgFunction<MutableLiveData<Int>> {
  override fun invoke():
    MutableLiveData<Int> {
    return MutableLiveData(0)
  }
}
