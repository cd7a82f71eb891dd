/*
 * Holds one ranking row: the viewer's name, avatar, level, score and roomHide.
 */
package com.live.fox.data.entity

/** A viewer's place in a PK's contribution ranking. */
class PkNewRank {
    var userNickName: String? = null
    var userAvatar: String? = null
    var userLevel = 0
    var userScore: Long = 0
    var roomHide = 0
}
