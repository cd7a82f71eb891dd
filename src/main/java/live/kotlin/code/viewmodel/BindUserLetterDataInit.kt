/*
 * Each call creates a new list holder whose value starts unset.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

internal val bindUserLetterData: () -> MutableLiveData<ArrayList<UserLetterItemModel>> = {
    MutableLiveData<ArrayList<UserLetterItemModel>>()
}
