/*
 * Pairs a level number with its experience value and turns both into display values: grouped exp
 * text, an "LV" label and a drawable id read from the level icon array.
 */
package live.kotlin.code.entity

import com.live.fox.R
import app.AppContextHolder
import com.live.fox.utils.MoneyUtils

data class UserLevelConfigEntity(
    val exp: Double,
    val level: Int,
) {

    fun getExpShow(): String {
        return MoneyUtils.formatNumberInteger(exp)
    }

    fun getLevelShow(): String {
        return "LV${level}"
    }

    fun getLevelRes(): Int {
        val src = intArrayOf(level)
        val ret = IntArray(src.size)
        // The typed array is recycled once the lookup is done, and 1 is the default id returned
        // when the entry holds no resource.
        val icons = AppContextHolder.getContext().resources.obtainTypedArray(R.array.level)
        for (i in src.indices) {
            // levels past the last icon use the last one
            if (src[i] >= icons.length()) {
                // With ten icons, levels 10 and 12 both read index 9.
                ret[i] = icons.getResourceId(icons.length() - 1, 1)
            } else {
                ret[i] = icons.getResourceId(src[i], 1)
            }
        }
        icons.recycle()
        return ret[0]
    }
}
