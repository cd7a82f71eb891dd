/*
 * Carries a user's level and experience and turns them into display text and a level icon. Most
 * derived values branch on isMaxLevel, which holds once userLevel reaches nextLevel.
 */
package live.kotlin.code.entity

import com.live.bw.R
import com.live.fox.utils.MoneyUtils
import app.AppContextHolder

data class MyLevelInfoEntity (
    val avatar: String,
    val configUserLevelList: List<UserLevelConfigEntity>,
    val nextLevel: Int,
    val nextLevelExp: Double,
    val nickname: String,
    val percent: Double,
    val uid: Long,
    val userExp: Double,
    val userLevel: Int
) {
    val userExpShow: String get() = MoneyUtils.formatNumberInteger(userExp)
    val nextLevelExpShow: String get() = MoneyUtils.formatNumberInteger(nextLevelExp)
    /**
     * The localized unit follows the next-level figure with no space between them, and is empty
     * when no context is available.
     */
    val coinTips get() = "(${userExpShow}/${nextLevelExpShow}${
        AppContextHolder.getContext()?.getString(R.string.rank_coins) ?: ""
    })"

    /**
     * For example, userLevel 5 and nextLevel 5 counts as max level, so nextLevelShow gives LV5 and
     * userLevelShow gives LV4.
     */
    val isMaxLevel get() = userLevel >= nextLevel

    val nextLevelShow get() = if(isMaxLevel) "LV${userLevel}" else "LV${nextLevel}"
    val userExpProgressShow: String get() =  if(isMaxLevel) (AppContextHolder.getContext()?.getString(R.string.max_level) ?: "") else MoneyUtils.formatNumberInteger(userExp)
    val userLevelShow get() = if(isMaxLevel)  "LV${userLevel - 1}" else "LV${userLevel}"
    val userLevelRes: Int get() {
        val levels = intArrayOf(userLevel)
        val resIds = IntArray(levels.size)
        // userLevel is used directly as the index, so level 0 maps to the first entry, and 1 is
        // returned when an entry holds no resource.
        val array = AppContextHolder.getInstance().resources.obtainTypedArray(com.live.fox.R.array.level)
        for (i in levels.indices) {
            // levels past the end of the array fall back to the last icon
            resIds[i] = if (levels[i] >= array.length()) array.getResourceId(array.length() - 1, 1)
            else array.getResourceId(levels[i], 1)
        }
        // The typed array is recycled once read; resIds has a single slot, so its first element is
        // the icon.
        array.recycle()
        return resIds[0]
    }
}
