// Stand-in for the MarqueeView library (com.marquee.dingrui.marqueeviewlib.MarqueeView), not
// served by a registry: one line of text that scrolls sideways when it is too long.
package com.marquee.dingrui.marqueeviewlib

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    fun setContent(content: String?) {
        text = content
        isSelected = true
    }
}
