/*
 * bindSelect starts false for every tab, and code outside this class sets it.
 */
package live.kotlin.code.viewmodel.uimodel

import androidx.lifecycle.MutableLiveData

/** A ball-game tab of the football panel: its title, and whether it is the one selected. */
class BallItemModel(val title: String) {
    val bindSelect = MutableLiveData(false)
}
