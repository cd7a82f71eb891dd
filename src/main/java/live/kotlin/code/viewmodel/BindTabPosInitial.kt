package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * The tab position starts at 0, the first index.
 */
internal object BindTabPosInitial : () -> ObservableValue<Int> {
    override fun invoke(): ObservableValue<Int> {
        return ObservableValue(0)
    }
}
