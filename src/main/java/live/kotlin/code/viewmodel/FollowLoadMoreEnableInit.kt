package live.kotlin.code.viewmodel

import androidx.lifecycle.s_2

/**
 * Each call returns a new s_2 that starts as false.
 */
internal object FollowLoadMoreEnableInit : () -> s_2<Boolean> {
    override fun invoke(): s_2<Boolean> {
        return s_2(false)
    }
}
