/*
 * Shows one anchor's slot in a PK panel: name, follow button, voice-ban icon, an index badge, a
 * number in tv_rq and a win or lose mark. The constructor inflates the layout, finds the child
 * views and attaches click listeners that each receive this view. Callers set anchorMe and
 * anchorLiveRoom first, then call updateAnchor to bind a TeamInfo and team type. After that,
 * updateResult and resetStatus refresh the per-round figures, updateVoiceIcon swaps the voice
 * icon, and the id getters read the last bound TeamInfo.
 */
package com.live.fox.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R
import com.live.fox.data.entity.TeamInfo
import itemclicks.AnchorItemClickListener
import viewext.ViewClicks

//子播item
class PkAnchorItemView : ConstraintLayout {
    lateinit var tv_name: TextView
    lateinit var iv_focus: ImageView
    /**
     * Stays null until updateAnchor runs, and the getters below return fallback values while it is
     * null.
     */
    var info: TeamInfo? = null
    var pkStatus = DEFAULT_STATUS
    /**
     * Read only inside updateAnchor, so it must be set before that call to have any effect.
     */
    var anchorMe = false
    var anchorLiveRoom = false
    var onPkControllerListen: ControllerLivePkView.PkControllerListener? = null
    lateinit var tv_index: TextView
    lateinit var tv_rq: TextView
    lateinit var anchor_item: ConstraintLayout
    lateinit var iv_result: ImageView
    lateinit var iv_voice_ban: ImageView
    var voiceStatus = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_anchor_item_pk, this, true)
        anchor_item = findViewById(R.id.anchor_item)
        tv_name = findViewById(R.id.tv_name)
        iv_focus = findViewById(R.id.iv_focus)
        tv_index = findViewById(R.id.tv_index)
        tv_rq = findViewById(R.id.tv_rq)
        iv_result = findViewById(R.id.iv_result)
        ViewClicks.setThrottledClick(iv_focus, 0L, false, FollowClickListener(this), 7)
        val llGiftValue = findViewById<LinearLayout>(R.id.ll_gift_value)
        // The gift-value row and the voice-ban icon share one listener class, told apart by the
        // second argument: 0 here, 1 below.
        llGiftValue.setOnClickListener(AnchorActionClickListener(this, 0))
        anchor_item.setOnClickListener(AnchorItemClickListener(this, 23))
        iv_voice_ban = findViewById(R.id.iv_voice_ban)
        iv_voice_ban.setOnClickListener(AnchorActionClickListener(this, 1))
    }

    /**
     * Kept from the last updateAnchor call so that resetStatus can decide whether to repaint the
     * index badge red.
     */
    var teamType = 0
    fun updateAnchor(teamType: Int, info: TeamInfo) {
        this.info = info
        this.teamType = teamType
        tv_name.text = info.anchorNickname
        if (info.isFollow) {
            iv_focus.visibility = View.GONE
        } else {
            iv_focus.visibility = View.VISIBLE
            iv_focus.setImageResource(R.drawable.follow)
        }
        // When anchorMe is true, the name, follow and voice-ban views are hidden whatever
        // anchorLiveRoom is. Nothing in this class makes tv_name or iv_voice_ban visible again.
        if (anchorLiveRoom) {
            if (anchorMe) {
                iv_focus.visibility = View.GONE
                iv_voice_ban.visibility = View.GONE
                tv_name.visibility = View.GONE
            }
        } else {
            if (anchorMe) {
                iv_voice_ban.visibility = View.GONE
                iv_focus.visibility = View.GONE
                tv_name.visibility = View.GONE
            }
        }
        // Team type 0 always gets the red badge. Otherwise a teamId equal to redTeamId gives
        // circle_red, one equal to blueTeamId gives circle_bule, and one matching neither keeps
        // the previous background.
        if (teamType == 0) {
            tv_index.setBackgroundResource(R.drawable.circle_red)
        } else {
            if (info.teamId == info.redTeamId) {
                tv_index.setBackgroundResource(R.drawable.circle_red)
            } else if (info.teamId == info.blueTeamId) {
                tv_index.setBackgroundResource(R.drawable.circle_bule)
            }
        }
    }

    fun updateResult(pkStatus: Int, rq: Int, sortNum: Int, result: Int) {
        this.pkStatus = pkStatus
        tv_rq.text = rq.toString()
        tv_index.text = sortNum.toString()
        // Only results 1 and 2 show a mark, and only when pkStatus is 3. For example,
        // updateResult(3, 120, 2, 1) shows "120", index "2" and the win icon, while result 1 with
        // pkStatus 2 leaves iv_result unchanged.
        when (result) {
            -1 -> iv_result.visibility = View.GONE
            0 -> iv_result.visibility = View.GONE
            1 -> {
                if (pkStatus == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_win_small)
                }
            }
            2 -> {
                if (pkStatus == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_lose_small)
                }
            }
            else -> iv_result.visibility = View.GONE
        }
    }

    fun resetStatus(pkStatus: Int) {
        this.pkStatus = pkStatus
        // Status 1 clears the mark and zeroes both figures, status 4 zeroes only the index, and
        // any other status just records the value.
        when (pkStatus) {
            1 -> {
                iv_result.visibility = View.GONE
                tv_rq.text = 0.toString()
                if (teamType == 0) {
                    tv_index.setBackgroundResource(R.drawable.circle_red)
                }
                tv_index.text = 0.toString()
            }
            4 -> tv_index.text = 0.toString()
        }
    }

    fun getAnchorId(): Long {
        return if (info != null)
            info!!.anchorId
        else 0L
    }

    fun getSortNum(): Int {
        // Falls back to 1, not 0, when no TeamInfo is bound.
        return if (info != null) info!!.sortNum else 1
    }

    fun getTeamId(): Int {
        return if (info != null) info!!.teamId else 0
    }

    fun updateVoiceIcon(voiceStatus: Int) {
        this.voiceStatus = voiceStatus
        // Zero shows the open icon, and any other value shows the closed one.
        if (this.voiceStatus == 0) {
            iv_voice_ban.setImageResource(R.drawable.pk_voice_open)
        } else {
            iv_voice_ban.setImageResource(R.drawable.pk_voice_close)
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }

}
