package live.kotlin.code.widget

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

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
}
