/*
 * Parcelable game model plus the fixed betting chips. resId is declared outside the constructor,
 * so Parcelize does not carry it, and it comes back as ic_game_sd after unparcelling.
 */
package com.live.fox.data.entity.response

import android.os.Parcelable
import com.live.fox.R
import kotlinx.parcelize.Parcelize

/** A lottery game of a live room: its code name, shown name, icon, how to play. */
@Parcelize
class LiveGame(
    var name: String? = null,
    var chinese: String? = null,
    var icon: String? = null,
    var playMethod: String? = null,
) : Parcelable {
    /** The local icon, shown when the game has no icon address. */
    @JvmField
    var resId: Int = R.drawable.ic_game_sd

    /** A betting chip: its picture and value. */
    class ChipVO(@JvmField val resId: Int, @JvmField val value: Int)

    companion object {
        /**
         * Built once: five chips, all with the ic_chip picture, valued 5, 10, 100, 1000 and 10000.
         * chipsVOS returns this same list on every call.
         */
        private val chips = listOf(5, 10, 100, 1000, 10000).map { ChipVO(R.drawable.ic_chip, it) }

        /** The chips a bet is placed with, smallest first. */
        @JvmStatic
        fun chipsVOS(): List<ChipVO> = chips
    }
}
