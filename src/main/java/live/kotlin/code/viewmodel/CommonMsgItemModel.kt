/*
 * Wraps one NoticeBean as a list item whose layout type follows the parent's edit mode, and gives
 * it its own selection flag.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import adapter.BaseItemModel
import live.kotlin.code.entity.NoticeBean
import androidx.lifecycle.MutableLiveData

class CommonMsgItemModel(var info: NoticeBean, var parent: MessageViewModel) : BaseItemModel() {
    val bindSelect by lazy {
        MutableLiveData(false)
    }

    /**
     * Gives type 1 while parent.bindEdit is true, else 0; a null value counts as false.
     */
    override fun getItemType(): Int = if(parent.bindEdit.value == true) 1 else 0
    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead,R.id.itemRoot)
    }
}
