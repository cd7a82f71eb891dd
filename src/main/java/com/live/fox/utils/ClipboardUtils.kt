/*
 * Puts plain text on the system clipboard under the label "text", using the application context.
 * With no context or no clipboard service, nothing happens.
 */
package com.live.fox.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.AppContextHolder

object ClipboardUtils {
    @JvmStatic
    fun copy(text: String) {
        val clipboard = AppContextHolder.getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
