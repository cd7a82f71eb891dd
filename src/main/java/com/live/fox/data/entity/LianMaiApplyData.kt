/*
 * Holds one applicant's uid, name, avatar, level, and VIP and manager flags; roomHide, userLevel
 * and vipUid may be null.
 */
package com.live.fox.data.entity

/** A viewer who asked to join the anchor's co-host seats. */
class LianMaiApplyData {
    var sendUid: Long = 0
    var nickName: String? = null
    var avatar: String? = null
    var roomHide: Int? = null
    var userLevel: Int? = null
    var isVip = false
    var vipLevel = 0
    var vipUid: Long? = null
    var isRoomManger = false
    var isSuperManger = false
}
