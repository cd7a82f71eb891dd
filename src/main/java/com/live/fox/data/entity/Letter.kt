package com.live.fox.data.entity

/** A private letter as a push message carries it (MessageEvent type 90, as JSON). */
data class Letter(
    val letterId: Long = 0,
    val sendUid: Long? = null,
    val otherUid: Long? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val content: String? = null,
    val timestamp: Long? = null,
)
