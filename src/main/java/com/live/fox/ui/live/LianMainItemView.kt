/*
 * A single co-host slot view. It inflates view_lianmai_item, binds its child views and keeps the
 * slot's player, user info and me/anchor flags. A tap on the avatar reports those flags and info
 * to OnLianMaiClickListener. startVoiceSvga replays a voice animation for loud volume, but only
 * after the previous run has finished, with svgFinish as the gate. reset empties the slot for
 * reuse, and updateBanStatus switches the mic icon.
 */
package com.live.fox.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.data.entity.LianMaiUserInfo
import com.live.fox.utils.ImageLoader
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.live2.V2TXLivePlayer

/**
 *@description:连麦的item
 */
class LianMainItemView : ConstraintLayout {
    /**
     * These lateinit views are bound in the two-argument constructor before any method can touch
     * them.
     */
    lateinit var svg_voice: SVGAImageView
    lateinit var iv_head: ShapeableImageView
    lateinit var iv_lianmai_bg: ImageView
    lateinit var iv_voice_state: ImageView
    lateinit var tv_voice_des: TextView


    //谁拉的流
    var player: V2TXLivePlayer? = null
    var info: LianMaiUserInfo? = null
    /**
     * me and anchor are passed to the click listener. anchor also picks the placeholder text in
     * reset.
     */
    var me = false
    var anchor = false
    /**
     * Must be set by the caller, or startVoiceSvga never plays.
     */
    var svgaVideoItem: SVGAVideoEntity? = null
    var onLianMaiClickListen: OnLianMaiClickListener? = null
    /**
     * True means no voice animation is running, so a new one may start.
     */
    var svgFinish = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_lianmai_item, this, true)
        svg_voice = findViewById(R.id.svg_voice)
        iv_head = findViewById(R.id.iv_head)
        iv_lianmai_bg = findViewById(R.id.iv_lianmai_bg)
        iv_voice_state = findViewById(R.id.iv_voice_state)
        tv_voice_des = findViewById(R.id.tv_voice_des)
        svg_voice.setCallback(object : SVGACallback {

            override fun onPause() {
            }

            override fun onFinished() {
                // The end of a run reopens the gate for the next loud volume.
                svgFinish = true
            }

            override fun onRepeat() {
            }

            override fun onStep(i: Int, v: Double) {
            }
        })
        iv_head.setOnClickListener {
            // Reads me, anchor and info at click time, so after reset the listener gets a null
            // info.
            onLianMaiClickListen?.onLianMaiClick(
                me,
                anchor,
                info,
                it
            )
        }
        // Starts open so the first loud volume can play.
        svgFinish = true
    }

    interface OnLianMaiClickListener {
        /**
         *@param isMe 是否是我自己
         *@param isAnchor 是否是主播
         */
        fun onLianMaiClick(isMe: Boolean, isAnchor: Boolean, info: LianMaiUserInfo?, view: View)
    }

    fun reset() {
        tag = ""
        info = null
        // The player is stopped and its observer detached before the reference is dropped.
        player?.stopPlay()
        player?.setObserver(null)
        player = null
        svgaVideoItem?.a()
        svgaVideoItem = null
        // Resource 0 clears the background image.
        iv_lianmai_bg.setImageResource(0)
        iv_voice_state.visibility = View.GONE
        ImageLoader.load(context, R.drawable.location_empty, iv_head)
        // The empty-slot text differs between the anchor's view and other viewers.
        if (anchor) {
            tv_voice_des.text = context.getString(R.string.lm_inject_user)
        } else {
            tv_voice_des.text = context.getString(R.string.lm_inject_user_1)
        }
    }

    /**
     * Plays only when the gate is open, volume is above 20 and an entity is set. For example, a
     * volume of 20 does nothing and 21 plays. The gate closes until onFinished.
     */
    fun startVoiceSvga(volume: Int) {
        if (svgFinish) {
            if (volume > 20) {
                if (svgaVideoItem != null) {
                    svgFinish = false
                    svg_voice.setVideoItem(svgaVideoItem)
                    svg_voice.f(0)
                }
            }
        }
    }

    fun updateBanStatus(banStatus: Int) {
        // The stored info is updated only when present. The icon below changes either way.
        info?.run {
            this.banStatus = banStatus
        }
        if (banStatus == 0) {
            iv_voice_state.setImageResource(R.drawable.lianmai_open_s)
        } else {  //banStatus=1是关闭，方便与其他的兼容banStatus=2的情况直接显示关闭就行了
            iv_voice_state.setImageResource(R.drawable.lianmai_close_s)
        }
    }

}
