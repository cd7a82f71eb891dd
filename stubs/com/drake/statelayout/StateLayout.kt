// Stand-in for the StateLayout library (com.drake.statelayout.StateLayout): a FrameLayout that shows
// either its content (its own child from the layout) or a loading, empty or error view built in
// code.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

enum class Status { CONTENT, LOADING, EMPTY, ERROR }

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What is shown now; the content until one of the show methods says otherwise. */
    var status: Status = Status.CONTENT
        private set

    private var loadingView: View? = null
    private var emptyView: TextView? = null
    private var errorView: TextView? = null

    fun showContent() {
        show(Status.CONTENT, null)
    }

    fun showLoading() {
        if (loadingView == null) {
            val progress = ProgressBar(context)
            addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            loadingView = progress
        }
        show(Status.LOADING, loadingView)
    }

    /** Shows the empty view, with [message] as its text when given. */
    @JvmOverloads
    fun showEmpty(message: CharSequence? = null) {
        val view = emptyView ?: messageView().also { emptyView = it }
        if (message != null) view.text = message
        show(Status.EMPTY, view)
    }

    /** Shows the error view, with [message] as its text when given. */
    @JvmOverloads
    fun showError(message: CharSequence? = null) {
        val view = errorView ?: messageView().also { errorView = it }
        if (message != null) view.text = message
        show(Status.ERROR, view)
    }

    private fun messageView(): TextView {
        val text = TextView(context)
        text.gravity = Gravity.CENTER
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return text
    }

    /** Makes [stateView] the only visible child, or, for the content, every child that is not a state view. */
    private fun show(newStatus: Status, stateView: View?) {
        status = newStatus
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = child === loadingView || child === emptyView || child === errorView
            val visible = if (newStatus == Status.CONTENT) !isStateView else child === stateView
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
