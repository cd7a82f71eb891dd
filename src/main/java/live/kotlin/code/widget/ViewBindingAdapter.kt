package live.kotlin.code.widget

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.live.fox.R

/**
 * The binding adapters the layouts' bindings call, one function per job. The generated code
 * calls some jobs under other names too; such a name is a one-line delegate to these.
 */
object ViewBindingAdapter {

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    /** Shown for true, gone for false or null. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    /**
     * Loads url with Glide, else shows the drawable res, else clears the image. The second and last
     * parameters take what the bindings pass there, always null.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, unusedUrl: String?, res: Int?, unusedRes: Int?) {
        when {
            !url.isNullOrEmpty() -> Glide.with(view).load(url).into(view)
            res != null && res != 0 -> view.setImageResource(res)
            else -> view.setImageDrawable(null)
        }
    }

    /** A selected tab's text takes the accent colour, any other the plain one. */
    @JvmStatic
    fun setTextColor(view: TextView, selected: Boolean?) {
        view.setTextColor(view.context.getColor(if (selected == true) R.color.fb_ball_selected else R.color.fb_ball_normal))
    }

    /** A selected tab's text is bold. */
    @JvmStatic
    fun setTextBold(view: TextView, selected: Boolean?) {
        view.setTypeface(null, if (selected == true) Typeface.BOLD else Typeface.NORMAL)
    }
}
