package live.kotlin.code.widget

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The binding adapters the layouts' bindings call, one function per job. The generated code
 * calls some jobs under other names too; such a name is a one-line delegate to these.
 */
object ViewBindingAdapter {

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }

    /** Shown for true, gone for false or null. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    @JvmStatic
    fun setSelectState(view: View, selected: Boolean?) = setSelected(view, selected)

    /** The chosen tab's label is bold. */
    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean) {
        view.typeface = if (highlighted) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** A list's state: 1 loading, 2 empty, 3 error, anything else its rows. [unused] is always null. */
    @JvmStatic
    fun bindStatus(layout: StateLayout, status: Int?, unused: Any?) {
        when (status) {
            1 -> layout.showLoading()
            2 -> layout.showEmpty(layout.context.getString(com.live.bw.R.string.msg_empty))
            3 -> layout.showError()
            else -> layout.showContent()
        }
    }

    @JvmStatic
    fun bindLoadMore(layout: SmartRefreshLayout, onRefresh: OnRefreshListener?, onLoadMore: OnLoadMoreListener?) {
        layout.setOnRefreshListener(onRefresh)
        layout.setOnLoadMoreListener(onLoadMore)
    }

    /** Pull and paging on or off; a refresh or page load in progress ends once its flag is not true. */
    @JvmStatic
    fun bindRefresh(
        layout: SmartRefreshLayout, loadMoreEnable: LiveData<Boolean>?, refreshEnable: LiveData<Boolean>?,
        refreshing: LiveData<Boolean>?, loadingMore: LiveData<Boolean>?,
    ) {
        layout.setEnableLoadMore(loadMoreEnable?.value == true)
        layout.setEnableRefresh(refreshEnable?.value == true)
        if (refreshing?.value != true) layout.finishRefresh()
        if (loadingMore?.value != true) layout.finishLoadMore()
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
