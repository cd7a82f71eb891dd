/*
 * Keeps a spin button's free-spin count, price and pay listener, and sets the price label's text
 * and size from the count. Here a layout is inflated only in the layout editor. The child view
 * fields start null, so updateSpinLabel shows nothing until priceText is set.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R

import app.AppContextHolder
import live.kotlin.code.dialog.SpinDialog

class SpinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var spinFrame: FrameLayout? = null
    private var titleText: TextView? = null
    private var spinIcon: ImageView? = null
    private var priceText: TextView? = null
    private var count = 0
    private var isLarge = false
    private var spinView: View? = null

    init {
        // A layout is inflated only for the layout editor preview.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_spin_10, this)
        }
    }

    private var entities: List<com.live.fox.data.entity.SpinCustomEntity>? = null
    private var price: String? = null

    private val textIds = arrayOf(
        R.id.tv1,
        R.id.tv2,
        R.id.tv3,
        R.id.tv4,
        R.id.tv5,
        R.id.tv6,
        R.id.tv7,
        R.id.tv8,
        R.id.tv9,
        R.id.tv10,
        R.id.tv11,
        R.id.tv12
    )
    private var animator: android.animation.ObjectAnimator? = null

    /**
     * A count of 3 gives "Free3" followed by the doublePKAddition string (empty with no app
     * context) at 9 sp. A count of 0 or below gives "GO" at 28 sp when isLarge is set, otherwise
     * 22 sp.
     */
    fun updateSpinLabel(count: Int) {
        this.count = count
        val hasCount = count > 0
        val price = if (hasCount) {
            "Free${count}${AppContextHolder.getContext()?.getString(com.live.bw.R.string.doublePKAddition) ?: ""}"
        } else {
            "GO"
        }
        val newSize = when {
            hasCount -> 9f
            isLarge -> 28f
            else -> 22f
        }
        priceText?.text = price
        priceText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize)
    }

    private var payListener: SpinDialog.OnSpinPayListener? = null

    /**
     * Passing null clears the stored listener.
     */
    fun setOnSpinPayListener(listener: SpinDialog.OnSpinPayListener?) {
        payListener = listener
    }

    /**
     * This only stores the value, and the label text comes from updateSpinLabel's own local price.
     */
    fun setPrice(price: String?) {
        this.price = price
    }

}
