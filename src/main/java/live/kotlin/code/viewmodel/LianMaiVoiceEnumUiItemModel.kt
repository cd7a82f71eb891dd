package live.kotlin.code.viewmodel

import adapter.BaseItemModel
import live.kotlin.code.constant.LianMaiVoiceEnum
import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * bindSelect starts false; LianMaiSettingViewModel sets it from the selection.
 */
class LianMaiVoiceEnumUiItemModel(var info: LianMaiVoiceEnum) : BaseItemModel() {

    // 是否选中
    val bindSelect: ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }
}
