package com.live.fox.data.entity

import android.os.Parcelable
import com.live.fox.data.entity.response.LiveGame
import kotlinx.parcelize.Parcelize

/** What a lottery dialog bets on: the game (with its chips), the live room, how it was entered, the multiple. */
@Parcelize
class LotteryBetEntity(
    var liveId: Long = -1,
    var chips: LiveGame? = null,
    var enterForm: Int = 0,
    var times: Int = 1,
    var isThreeMinute: Boolean = false,
) : Parcelable
