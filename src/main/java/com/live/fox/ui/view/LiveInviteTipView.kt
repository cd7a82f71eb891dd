/*
 * Inflates view_live_invite_tip and keeps references to its description text and two action
 * buttons. The constructor wires both buttons to listeners that receive this view, so the tip's
 * actions are handled outside this class.
 */
package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R
import com.live.fox.ui.login.LoginTipClickListener
import tipclicks.ActionLeftClickListener

//直播间中推荐用户提示
class LiveInviteTipView : ConstraintLayout {

    lateinit var tv_tip_des: TextView
    lateinit var tv_left: TextView
    lateinit var tv_right: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_live_invite_tip, this, true)
        tv_tip_des = findViewById(R.id.tv_tip_des)
        tv_left = findViewById(R.id.tv_left)
        // The two buttons use different listener classes, each given this view plus a numeric
        // code: 10 for the left button, 2 for the right.
        tv_left.setOnClickListener(LoginTipClickListener(this,10))
        tv_right = findViewById(R.id.tv_right)
        tv_right.setOnClickListener(ActionLeftClickListener(this,2))
    }

    fun setOnInviteListen(listener:InviteListener){
    }

    interface InviteListener{

    }


    companion object {
        const val DEFAULT_STATUS = 0

    }

}
