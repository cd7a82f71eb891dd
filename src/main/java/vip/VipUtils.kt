/*
 * Maps a VIP level to a badge at list index level minus 1, so level 2 gives vip_small_2, and
 * levels below 1 or above 3 give null.
 */
package vip

import com.live.fox.R

/** The VIP grades' badges by VIP level (1 is the first grade). */
object VipUtils {

    class VipItem(private val resSmall: Int) {
        fun getResSmall() = resSmall
    }

    private val items = listOf(
        VipItem(R.drawable.vip_small_1),
        VipItem(R.drawable.vip_small_2),
        VipItem(R.drawable.vip_small_3)
    )

    /** The grade of [vipLevel], or null for a level that has none. */
    @JvmStatic
    fun getVipItem(vipLevel: Int): VipItem? = items.getOrNull(vipLevel - 1)
}
