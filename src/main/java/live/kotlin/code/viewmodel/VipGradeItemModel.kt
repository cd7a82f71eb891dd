package live.kotlin.code.viewmodel

import com.live.fox.R
import adapter.BaseItemModel
import live.kotlin.code.entity.UserLevelConfigEntity

class VipGradeItemModel(var info: UserLevelConfigEntity) : BaseItemModel() {

     override fun getItemType(): Int {
        return 0
    }

    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.iv_head)
    }
}
