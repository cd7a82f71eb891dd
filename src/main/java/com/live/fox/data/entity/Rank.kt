/*
 * Holds one ranking row; rankValue is a Long, so large coin totals fit.
 */
package com.live.fox.data.entity

/** One user's place in a ranking: who, and the ranking's value (coins). */
class Rank {
    var uid: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var sex: Int = 0
    var userLevel: Int = 0
    var anchorLevel: Int = 0
    var rankValue: Long = 0
}
