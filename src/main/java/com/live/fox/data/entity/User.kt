/*
 * Holds the signed-in user's profile, level, experience, coin balance, roomHide, and VIP and
 * manager flags. It is Serializable, so it can be passed in a Bundle, and its nullable texts may
 * be null.
 */
package com.live.fox.data.entity

import java.io.Serializable

/** The signed-in user as the server describes it. */
class User : Serializable {
    var uid: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var phone: String? = null
    var email: String? = null
    var sex: Int = 0
    var userLevel: Int = 0
    var userExp: Double = 0.0
    var goldCoin: Double = 0.0
    var signature: String? = null
    var roomHide: Int = 0
    var isVip = false
    var vipLevel = 0
    var vipUid: Long? = null
    var isRoomManager = false
    var isRoomManger = false
    var isSuperManger = false
}
