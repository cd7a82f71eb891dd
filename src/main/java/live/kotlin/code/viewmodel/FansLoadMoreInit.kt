package live.kotlin.code.viewmodel

import androidx.lifecycle.s_2

/**
 * Each call returns a new s_2, built with no starting value.
 */
internal object FansLoadMoreInit : () -> s_2<Boolean> {
    override fun invoke(): s_2<Boolean> {
        return s_2()
    }
}
