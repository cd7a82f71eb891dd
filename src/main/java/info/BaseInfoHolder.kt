package info

import com.live.fox.data.entity.BaseInfo

object BaseInfoHolder {
    @JvmStatic
    var baseInfo: BaseInfo? = null
}
