/*
 * Mutable cart row; the bet amount is kept as text.
 */
package com.live.fox.data.entity.response

/** A play put in the bet cart, with the money bet on it. */
class MinuteTabItem {
    var id: String? = null
    var title: String? = null
    var odds: Double = 0.0
    var type: Int = 0
    var type_text: String? = null
    var type_text_show: String? = null
    var chineseTitle: String? = null

    /**
     * A plain public field for Java callers.
     */
    @JvmField
    var betMoney: String? = null

    /**
     * lotteryTitle is static: every item shares one value, which lasts for the process's life.
     */
    companion object {
        /** The shown name of the game whose dialog is open. */
        @JvmField
        var lotteryTitle: String? = null
    }
}
