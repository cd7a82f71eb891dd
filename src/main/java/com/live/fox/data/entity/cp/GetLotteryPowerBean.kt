/*
 * Mutable holder, so a list can set isCheck on the chosen play in place; lines holds the odds as a
 * Double.
 */
package com.live.fox.data.entity.cp

/** A play of a lottery and its odds (lines), as the server lists them; check marks it chosen. */
class GetLotteryPowerBean {
    var id: Long = 0
    var playName: String? = null
    var lines: Double = 0.0
    var type: Int = 0
    var lotteryType: String? = null
    var isCheck: Boolean = false
}
