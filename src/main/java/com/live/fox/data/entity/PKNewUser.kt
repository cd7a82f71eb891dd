/*
 * Holds one invitable anchor's profile, VIP and manager flags, pkStatus, and the isVoice and type
 * codes; userLevel and vipUid may be null.
 */
package com.live.fox.data.entity

/** An anchor the anchor may invite to a PK: isVoice 1 is a voice room, type 1-3 the PK kind. */
class PKNewUser {
    var uid: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var userLevel: Int? = null
    var isVip = false
    var vipLevel = 0
    var vipUid: Long? = null
    var isVoice = 0
    var pkStatus = 0
    var type = 0
    var isRoomManger = false
    var isSuperManger = false
}
