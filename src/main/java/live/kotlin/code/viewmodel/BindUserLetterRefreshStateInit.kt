package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * Starts false; each call yields a separate holder.
 */
internal val bindUserLetterRefreshState: () -> ObservableValue<Boolean> = {
    ObservableValue(false)
}
