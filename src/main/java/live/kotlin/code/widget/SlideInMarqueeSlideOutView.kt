/*
 * Builds its content in code as a horizontal, vertically centred row holding a hidden icon and a
 * single-line text. The row is added to this frame at wrap-content size, and marqueeText is public
 * so callers can set or style the text.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class SlideInMarqueeSlideOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val marqueeText: TextView

    init {
        val contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        val icon = ImageView(context).apply {
            visibility = GONE
        }

        marqueeText = TextView(context).apply {
            isSingleLine = true
            // With no ellipsize on a single line, text too long to fit is clipped rather than
            // ending in an ellipsis.
            ellipsize = null
            // These padding values are raw pixels, not dp.
            setPadding(8, 0, 8, 0)
        }

        contentLayout.addView(icon)
        contentLayout.addView(marqueeText)
        // Wrap-content lets the row grow as wide as its text.
        addView(
            contentLayout, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )

    }
}
