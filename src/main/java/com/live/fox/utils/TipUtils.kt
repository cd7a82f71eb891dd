/*
 * Long toasts made from the app context, so callers need no activity; each is centred on the
 * screen.
 */
package com.live.fox.utils

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder

object TipUtils {
    /** A long tip in the middle of the screen; an empty or null text shows nothing. */
    @JvmStatic
    fun show(msg: String?) {
        // Null or empty text returns before any toast is built.
        if (msg.isNullOrEmpty()) return
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_LONG).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
