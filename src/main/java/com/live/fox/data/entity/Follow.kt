/*
 * Plain, Serializable holder for one row of those lists.
 */
package com.live.fox.data.entity

import java.io.Serializable

/** A user in the follow and fan lists; liveId > 0 while the user is live, isFollow: followed by me. */
class Follow : Serializable {
    var uid: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var signature: String? = null
    var userLevel: Int = 0
    /**
     * Makes liveId a plain public field for Java callers, with no getter.
     */
    @JvmField
    var liveId: Long = 0
    var isFollow: Boolean = false
}
