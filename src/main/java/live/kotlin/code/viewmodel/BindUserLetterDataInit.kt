package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each call builds a new, empty holder, so callers must keep the result to share one list.
 */
internal val bindUserLetterData: () -> ObservableValue<ArrayList<UserLetterItemModel>> = {
    ObservableValue<ArrayList<UserLetterItemModel>>()
}
