// Stand-in for the Engine library (com.drake.engine.base.EngineToolbarActivity): EngineActivity with
// a title bar (back, title, right text) built in code above the page, and a touch outside an
// EditText hiding the soft keyboard.
package com.drake.engine.base

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

abstract class EngineToolbarActivity<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int = 0,
) : EngineActivity<B>(contentLayoutId) {

    /** The title bar; its views below exist once the content view is set. */
    lateinit var actionbar: LinearLayout
    lateinit var actionLeft: TextView
    lateinit var actionTitle: TextView
    lateinit var actionRight: TextView

    /** Puts the title bar above [view]; the window's own action bar is hidden. */
    override fun setContentView(view: View?) {
        actionbar = buildActionbar()
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.addView(actionbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        page.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        supportActionBar?.hide()
        super.setContentView(page)
    }

    private fun buildActionbar(): LinearLayout {
        val bar = LinearLayout(this)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL

        actionLeft = barText(this, 20f)
        actionLeft.text = "\u2039"
        actionLeft.setOnClickListener { onBack(it) }
        bar.addView(actionLeft, LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT))

        actionTitle = barText(this, 17f)
        actionTitle.setSingleLine()
        actionTitle.text = title
        bar.addView(actionTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))

        actionRight = barText(this, 14f)
        actionRight.setPadding(dp(12), 0, dp(12), 0)
        actionRight.visibility = View.GONE
        bar.addView(actionRight, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return bar
    }

    private fun barText(context: Context, sp: Float): TextView {
        val text = TextView(context)
        text.gravity = Gravity.CENTER
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        return text
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /** setTitle(Int) and setTitle(CharSequence) end here: the title bar shows the title. */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::actionTitle.isInitialized) {
            actionTitle.text = title
        }
    }

    /** Shows [titleId] on the right of the title bar; [listener] gets its clicks. */
    fun setRightTitle(@StringRes titleId: Int, listener: View.OnClickListener) {
        actionRight.setText(titleId)
        actionRight.setOnClickListener(listener)
        actionRight.visibility = View.VISIBLE
    }

    /** The back button of the title bar. */
    open fun onBack(v: View) {
        onBackPressed()
    }

    /**
     * Whether this screen asks for its density to be converted globally to the design width.
     * This stand-in only carries the switch: it keeps the system density either way.
     */
    open fun autoConvertDensityOfGlobal(): Boolean = true

    /** On a touch down, hides the soft keyboard when [isShouldHideInput] says so for the focused view. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (isShouldHideInput(focused, ev)) {
                val token = (focused ?: window.decorView).windowToken
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(token, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /** True when [view] is an EditText and the touch lies outside it. */
    open fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return !bounds.contains(event.x.toInt(), event.y.toInt())
    }
}
