/*
 * Backs a settings dialog for picking a LianMaiVoiceEnum. initData must run first: it builds one
 * row per enum value, marks the row whose type equals UpdateState.defaultType as selected, and
 * remembers it in lastSelectItem. Item clicks then move that single selection by toggling each
 * row's bindSelect LiveData. Cancel and confirm both set bindDialogDismiss, and confirm also posts
 * the chosen enum through EventBus when it changed.
 */
package live.kotlin.code.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R

import org.greenrobot.eventbus.EventBus

import java.lang.ref.WeakReference

import adapter.DeviceItemType
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.constant.LianMaiVoiceEnum
import androidx.lifecycle.MutableLiveData
import update.UpdateState

class LianMaiSettingViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>,
) : BaseViewModel(lifecycleOwner) {

    val bindDialogDismiss: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val bindVoiceTypeData: MutableLiveData<ArrayList<LianMaiVoiceEnumUiItemModel>> by lazy {
        MutableLiveData()
    }

    /**
     * Every row uses item type 0, so all voice options share one layout.
     */
    val bindVoiceTypeItemType: ArrayList<DeviceItemType> by lazy {
        arrayListOf<DeviceItemType>().apply {
            add(DeviceItemType(0, R.layout.item_lianmai_voice_type))
        }
    }

    /**
     * Holds the one currently selected row, so a click only has to clear this row instead of
     * scanning the list.
     */
    private var lastSelectItem: LianMaiVoiceEnumUiItemModel? = null

    val bindVoiceTypeItemClickListener: OnItemClickListener =
        OnItemClickListener { _, _, i ->
            val itemModel: LianMaiVoiceEnumUiItemModel? =
                bindVoiceTypeData.value?.getOrNull(i)
            // With no current selection, the clicked row becomes selected without clearing
            // anything.
            if (null == lastSelectItem) {
                // 未选择项
                itemModel?.bindSelect?.value = true
                lastSelectItem = itemModel
            } else {
                if (itemModel == lastSelectItem) {
                    // 点击了以前选择的，不处理

                } else {
                    // 处理选择项
                    lastSelectItem?.bindSelect?.value = false
                    itemModel?.bindSelect?.value = true
                    lastSelectItem = itemModel
                }
            }
        }

    /**
     * ==============document 初始化开始==============
     */

    fun initData() {
        arrayListOf<LianMaiVoiceEnumUiItemModel>().apply {
            LianMaiVoiceEnum.values().forEach {
                // If an enum value's type equals UpdateState.defaultType, its row starts selected
                // and all others start false.
                val select = (it.type == UpdateState.defaultType)
                LianMaiVoiceEnumUiItemModel(it)
                    .apply {
                        bindSelect.value = select
                    }
                    .run {
                        add(this)
                        if (select) {
                            // 记录选中的
                            lastSelectItem = this
                        }
                    }
            }
        }.let {
            // The whole list is built first and then published in a single assignment, so
            // observers get it once.
            bindVoiceTypeData.value = it
        }
    }

    /**
     * ==============document 初始化结束==============
     */

    override fun onClick(v: View) {
        // The base click handling runs before the dismiss and confirm logic.
        super.onClick(v)
        when (v.id) {
            R.id.tvCancel -> {
                bindDialogDismiss.value = true
            }

            R.id.tvConfirm -> {
                // Confirm always dismisses the dialog, but posts the chosen LianMaiVoiceEnum
                // through EventBus only when it differs from UpdateState.defaultType.
                bindDialogDismiss.value = true
                // 确认设置
                if (null == lastSelectItem || lastSelectItem?.info?.type == UpdateState.defaultType) {
                    // 不变，等于默认音质类型
                } else {
                    // 有变，不相等默认音质类型
                    lastSelectItem?.info?.let { EventBus.getDefault().post(it) }
                }
            }
        }
    }
}
