/*
 * Inflates the red-bag rain entry layout into this constraint layout and keeps references to its
 * rain icon, time label and close icon.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R

class RedBagEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val rainIcon: ImageView
    private val rainTimeText: TextView
    private val rainCloseIcon: ImageView
    private var listener: RedBagEntryListener? = null

    interface RedBagEntryListener
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private val hourMillis = 60 * 60 * 1000L
    private val minuteMillis = 60 * 1000L
    private val secondMillis = 1000L

    init {
        // With this view passed as root, inflate attaches the layout and returns this view, so
        // view.findViewById searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_reb_bag_entry, this)
        rainIcon = view.findViewById(R.id.ivRedBagRainIcon)
        rainTimeText = view.findViewById(R.id.tvRedBagRainTime)
        rainCloseIcon = view.findViewById(R.id.ivRedBagRainClose)

    }
}
