/*
 * Glide-backed image loading for views. Every overload funnels into the full load, which builds
 * one request and adds round cropping only when asked.
 */
package com.live.fox.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.live.fox.R

object ImageLoader {
    /** Loads [url] into [view], showing [placeholder] meanwhile and [error] on failure; [circle] crops round. */
    @JvmStatic
    fun load(context: Context, url: String?, placeholder: Int, error: Int, circle: Boolean, view: ImageView) {
        val request = Glide.with(context).load(url).placeholder(placeholder).error(error)
        (if (circle) request.circleCrop() else request).into(view)
    }

    /** A user's round avatar, the default avatar meanwhile and when there is none. */
    @JvmStatic
    fun loadAvatar(context: Context, url: String?, view: ImageView) =
        load(context, url, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default, true, view)

    /**
     * Plain load: 0 for both drawable ids and no circle crop.
     */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) = load(context, url, 0, 0, false, view)
}
