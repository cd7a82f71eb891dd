/*
 * Times are epoch milliseconds; LotteryPresenter counts down to the nextTime of the list's first
 * item.
 */
package com.live.fox.data.entity.response

/** One draw of a lottery: its issue, drawn code, draw time and the next draw's time (ms). */
class CpGameResultInfoVO {
    var issue: String? = null
    var code: String? = null
    var openTime: Long = 0
    var nextTime: Long = 0
}
