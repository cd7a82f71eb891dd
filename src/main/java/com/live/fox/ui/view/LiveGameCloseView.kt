/*
 * A draggable floating close button that follows the finger within the bounds held in screenWidth
 * and screenHeight, which the caller must set because they start at 0. A touch-down records where
 * the finger sits inside the view and when the press began, and each move places the view under
 * the finger, clamped on screen. On release, a press shorter than 200 ms counts as a tap and calls
 * the close listener. A longer press runs snapToEdge, which slides the view to the left or right
 * edge, and isToEdgeAniming suppresses both taps and new slides while that slide runs.
 */
package com.live.fox.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.live.fox.R
import com.live.fox.utils.LogUtils
import com.live.fox.utils.ScreenUtils

class LiveGameCloseView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_game_close, this, true)
    }

    var screenHeight = 0
    var screenWidth = 0
    /**
     * When set, the first move places the view at the right edge before computing the new
     * position, and that move then clears the flag.
     */
    var snapRight = false

    fun setExtend(extend: Boolean) {

    }

    fun setRightEx(flag: Boolean) {
        snapRight = flag
    }

    private var mCloseListener: OnCloseClickListener? = null
    private var isToEdgeAniming = false
    fun setToEdgeAniming(flag: Boolean) {
        isToEdgeAniming = flag
    }
    var touchOffsetX = 0f
    var touchOffsetY = 0f
    private var tempRight: Boolean = false
    fun setTempRight(flag: Boolean) {
        tempRight = flag
    }

    var touchDownTime = 0L
    /**
     * X position the view slides to when it snaps left; 0 by default.
     */
    var leftEdgeX: Int = 0
    /**
     * Chooses the side by comparing the view's centre with half the device screen width, but the
     * right-hand target uses the screenWidth field. Example: device width 1080, width 100, x 700,
     * so centerX 750 > 540, and the view slides to screenWidth - 100.
     */
    fun snapToEdge() {
        val centerX = x + width / 2
        LogUtils.log("MoveBallView : ScreenWidth/2 = " + ScreenUtils.getScreenWidth(context) / 2)
        LogUtils.log("MoveBallView : centerX = $centerX")
        var animator: ObjectAnimator
        animator = if (centerX > ScreenUtils.getScreenWidth(context) / 2) {
            ObjectAnimator.ofFloat(this, "translationX", x, screenWidth - width.toFloat()).setDuration(500)
        } else {
            ObjectAnimator.ofFloat(this, "translationX", x, leftEdgeX.toFloat()).setDuration(500)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                LogUtils.log("动画开始")
                // Set here rather than before start(), so the check below blocks a second slide
                // only while one is already running.
                isToEdgeAniming = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogUtils.log("动画结束")
                isToEdgeAniming = false
            }
        })
        if (!isToEdgeAniming) {
            animator.start()
        }
        // Clears the finger offset so a stale grab point does not carry into the next gesture.
        touchOffsetX = 0f
        touchOffsetY = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.log("ACTION_DOWN")
                // Grab point inside the view, later subtracted from the raw screen position so the
                // view does not jump to put its corner under the finger.
                clearAnimation()
                touchOffsetX = event.x
                touchOffsetY = event.y
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.log("ACTION_MOVE")
                if (snapRight) {
                    x = (screenWidth - width).toFloat()
                }
                snapRight = false
                var newX: Float
                // One-shot flag: the first move after setTempRight(true) uses the right edge instead of
                // the finger position.
                if (tempRight) {
                    newX = (screenWidth - width).toFloat()
                    tempRight = false
                } else {
                    newX = event.rawX
                }
                // Clamping example: offset 30, rawX 500, width 100, screenWidth 1080 gives 470,
                // inside bounds; rawX 10 gives -20, so x becomes 0.
                var top = event.rawY - touchOffsetY
                if (newX - touchOffsetX < 0f) {
                    newX = 0f
                } else if (newX - touchOffsetX + width > screenWidth) {
                    newX = (screenWidth - width).toFloat()
                } else {
                    newX -= touchOffsetX
                }
                if (top < 0) {
                    top = 0f
                } else if (top + height > screenHeight) {
                    top = (screenHeight - height).toFloat()
                }
                y = top
                x = newX
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.log("ACTION_UP")
                // Under 200 ms from down to up counts as a tap; anything longer ends a drag and
                // snaps to an edge.
                if (System.currentTimeMillis() - touchDownTime < 200) {
                    if (!isToEdgeAniming) {
                        mCloseListener?.onClick(this)
                    }
                } else {
                    snapToEdge()
                }
            }
            else -> return super.onTouchEvent(event)
        }
        // Consuming down, move and up keeps the whole gesture on this view; other actions fall
        // through to the superclass.
        return true
    }

    fun interface OnCloseClickListener {
        fun onClick(view: View?)
    }

    fun setOnCloseClick(listener: OnCloseClickListener?) {
        mCloseListener = listener
    }
}
