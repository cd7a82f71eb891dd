package live.kotlin.code.viewmodel

import com.live.fox.R
import androidx.lifecycle.MutableLiveData
import adapter.BaseItemModel
import live.kotlin.code.entity.UserLetterInfo

class UserLetterItemModel(var info: UserLetterInfo, var parent: MessageViewModel) : BaseItemModel() {

    var mItemType = -1

    val bindSelect by lazy {
        MutableLiveData(false)
    }


    override fun getItemType(): Int {
        if (mItemType == -1) {
            return if (parent.bindEdit.value == true) 1 else 0
        }
        return mItemType
    }

    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead, R.id.itemRoot)
    }

}
