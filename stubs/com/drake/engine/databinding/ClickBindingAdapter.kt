// Stand-in for the Engine library's data-binding click adapter (com.drake.engine.databinding): a
// throttled click that ignores a second click on the same view within 500 ms.
package com.drake.engine.databinding

import android.os.SystemClock
import android.view.View

object ClickBindingAdapter {

    private const val INTERVAL_MS = 500L

    /** Sets [listener] as the click of [view], dropping clicks that follow an accepted one within 500 ms. */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener(object : View.OnClickListener {
            private var lastClick = -1L

            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                if (lastClick >= 0 && now - lastClick < INTERVAL_MS) return
                lastClick = now
                listener.onClick(v)
            }
        })
    }
}
