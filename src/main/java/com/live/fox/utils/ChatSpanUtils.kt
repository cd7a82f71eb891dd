/*
 * Builds a chat name label: the nickname, two spaces, and the level icon drawn over the last space
 * at a height of 16dp.
 */
package com.live.fox.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

object ChatSpanUtils {
    /** The nickname followed by the icon of the user's level (R.array.level; past its end, the last icon). */
    @JvmStatic
    fun getNickNameAndLevel(context: Context, userLevel: Int, nickname: String?): Spanned {
        val text = SpannableStringBuilder(nickname.orEmpty()).append("  ")
        val icons = context.resources.obtainTypedArray(com.live.fox.R.array.level)
        // Negative levels get the first icon, and levels past the array's end get the last.
        val res = icons.getResourceId(userLevel.coerceIn(0, icons.length() - 1), 0)
        // The array is recycled as soon as the id is read, before the drawable is loaded.
        icons.recycle()
        val icon = context.getDrawable(res) ?: return text
        val size = (context.resources.displayMetrics.density * 16).toInt()
        // The width keeps the icon's aspect ratio, so a 40x20 drawable at density 2 becomes 64x32
        // px. maxOf with 1 avoids dividing by zero for drawables with no intrinsic size.
        icon.setBounds(0, 0, size * icon.intrinsicWidth / maxOf(icon.intrinsicHeight, 1), size)
        // The span covers only the final space, so the nickname stays as text with one space
        // before the icon.
        text.setSpan(ImageSpan(icon), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
