/*
 * Wraps one LianMaiVoiceEnum as a list row, with bindSelect holding whether that row is selected,
 * false by default.
 */
package live.kotlin.code.viewmodel

import adapter.BaseItemModel
import live.kotlin.code.constant.LianMaiVoiceEnum
import androidx.lifecycle.MutableLiveData

class LianMaiVoiceEnumUiItemModel(var info: LianMaiVoiceEnum) : BaseItemModel() {

    // 是否选中
    val bindSelect: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }
}
