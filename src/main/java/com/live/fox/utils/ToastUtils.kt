/*
 * Short toasts made from the app context. Every entry point, the resource-id one included, ends in
 * show(String) and its empty-text check.
 */
package com.live.fox.utils

import android.widget.Toast
import app.AppContextHolder

object ToastUtils {
    /** A short toast; an empty or null text shows nothing. */
    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * showShort, showToast and showError all show the same short toast.
     */
    @JvmStatic
    fun showShort(msg: String?) = show(msg)

    /**
     * getString throws for an id that has no string resource.
     */
    @JvmStatic
    fun show(resId: Int) = show(AppContextHolder.getContext().getString(resId))

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun showError(msg: String?) = show(msg)
}
