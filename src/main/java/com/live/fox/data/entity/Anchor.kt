/*
 * Plain holder of an anchor's id, profile texts and liveId; being Serializable, it can travel in a
 * Bundle.
 */
package com.live.fox.data.entity

import java.io.Serializable

class Anchor : Serializable {
    var anchorId: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var signature: String? = null
    var liveId: Long = 0
}
