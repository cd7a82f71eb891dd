/*
 * Checks the touch handling of LiveGameCloseView in a bare activity. A quick down and up calls the
 * close callback once. A drag that is held longer than a tap ends with the view sliding to the
 * screen edge nearer to where it was let go, and it does not close.
 */
package com.live.fox.ui.view

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveGameCloseViewTest {

    @Test
    fun tapClosesAndLongerPressSnapsToTheNearestSide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LiveGameCloseView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, WRAP_CONTENT, WRAP_CONTENT) })
        // Idling lets the view be measured, so its width is known before the final position check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The snap target is worked out from these fields, as the expected x shows, so they are
        // set to the display size.
        view.screenWidth = activity.resources.displayMetrics.widthPixels
        view.screenHeight = activity.resources.displayMetrics.heightPixels
        var closes = 0
        view.setOnCloseClick { closes++ }
        fun touch(action: Int, x: Float) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))

        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        assertEquals(1, closes)

        // Dragged past the middle and let go after the tap time: it slides to the right edge.
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, view.screenWidth * 0.7f)
        // Waiting past the tap time makes the up count as a press and not a tap.
        Thread.sleep(250)
        touch(MotionEvent.ACTION_UP, view.screenWidth * 0.7f)
        // A second of looper time lets the slide finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // At 0.7 of the width the view is past the middle, so its x ends at the screen width minus
        // its own width.
        assertEquals((view.screenWidth - view.width).toFloat(), view.x)
        assertEquals(1, closes)
    }
}
