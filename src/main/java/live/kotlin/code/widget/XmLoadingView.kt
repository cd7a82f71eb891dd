/*
 * Keeps one loading spinner on screen at a time. showLoadingExt dismisses whatever view
 * loadingPopup holds, then builds a new XmLoadingView for the activity, sets its message, shows it
 * and keeps it in loadingPopup so the next call can reach it. The view is a dark centred box with
 * a ProgressBar above a white TextView, and assigning config repaints the box and the shade and
 * sets the tap rule.
 */
package live.kotlin.code.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import loading.LoadingConfig

/** The loading view that is on screen, shared by the base screens. */
var loadingPopup: XmLoadingView? = null

/** Shows the loading view with a message over the activity, replacing any earlier one. */
fun showLoadingExt(activity: Activity, message: String) {
    // Dismissing first stops two spinners from stacking when calls overlap.
    loadingPopup?.dismiss()
    loadingPopup = XmLoadingView(activity).also {
        it.message = message
        it.show()
    }
}

/**
 * A spinner with an optional message in a box over the screen; it takes the taps while it shows.
 */
class XmLoadingView(context: Context) : BasePopupView(context) {

    private val text = TextView(context).apply { setTextColor(Color.WHITE) }
    private val box = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(48, 48, 48, 48)
        setBackgroundColor(0xCC000000.toInt())
        addView(ProgressBar(context))
        addView(text)
    }

    var config: LoadingConfig = LoadingConfig()
        set(value) {
            field = value
            // A bgColor of 0 keeps the default dark box rather than making it transparent.
            if (value.bgColor != 0) box.setBackgroundColor(value.bgColor)
            setBackgroundColor(if (value.shadow) 0x66000000 else Color.TRANSPARENT)
            setOnClickListener { if (value.cancelable) dismiss() }
        }

    var message: CharSequence
        get() = text.text
        set(value) {
            text.text = value
        }

    init {
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        // Assigning config to itself runs its setter once, so the default LoadingConfig's shade
        // and tap rule take effect at creation.
        config = config
    }
}
