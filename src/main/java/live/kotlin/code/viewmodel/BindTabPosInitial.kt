package live.kotlin.code.viewmodel

import observable.ObservableValue

/**
 * The tab position starts at 0, the first index.
 */
internal object BindTabPosInitial : () -> ObservableValue<Int> {
    override fun invoke(): ObservableValue<Int> {
        return ObservableValue(0)
    }
}
