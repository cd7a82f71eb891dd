/*
 * Inflates a notice layout into this frame, hides its root and can slide that root to the left.
 * The init block must run before startMarquee, because it binds the child views that the animation
 * moves. startMarquee takes its distance from textWidth, which starts at 0 and is not assigned in
 * this class, so by default the root moves 100 px left.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.live.fox.R

class NoticeMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val container: LinearLayout
    private val marqueeRoot: ViewGroup
    private val marqueeText: TextView
    private val marqueeBottom: TextView
    private val marqueeTop: TextView
    private val textContainer: ViewGroup

    private var textWidth = 0
    private val marqueeSpeed = 80f
    private var marqueeState = 0
    private var isRunning = false
    private var onAnimationEnd: (() -> Unit)? = null

    private var marqueeDelay = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notice_marquee, this, true)
        container = findViewById(R.id.container)
        marqueeRoot = findViewById(R.id.marqueeRoot)
        // The root starts invisible, and startMarquee changes only its translation, not its
        // visibility.
        marqueeRoot.visibility = INVISIBLE
        marqueeText = findViewById(R.id.marqueeText)
        marqueeBottom = findViewById(R.id.marqueeBottom)
        marqueeTop = findViewById(R.id.marqueeTop)
        textContainer = findViewById(R.id.textContainer)
        // Lets children draw past their own bounds while they are translated.
        clipChildren = false
    }

    fun startMarquee() {
        // The target is the negated text width plus 100 px. For example, a textWidth of 250 gives
        // a translationX of -350, reached in 3000 ms.
        marqueeRoot.animate()
            .translationX(-(textWidth + 100).toFloat())
            .setDuration(3000)
            .withEndAction {
            }
            .start()
    }

}
