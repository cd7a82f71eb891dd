package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * Starts false; each call yields a separate holder.
 */
internal val bindUserLetterSelectAll: () -> ObservableValue<Boolean> = {
    ObservableValue(false)
}
