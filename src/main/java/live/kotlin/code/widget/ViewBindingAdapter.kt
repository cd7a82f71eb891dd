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

    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }

    /** A selected tab's text is bold. */
    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean?) {
        view.setTypeface(null, if (highlighted == true) Typeface.BOLD else Typeface.NORMAL)
    }

    /** A list's state by its status: 1 loading, 2 empty (with emptyText), 4 content; others leave it. */
    @JvmStatic
    fun setStateLayoutStatus(view: StateLayout, status: Int?, emptyText: String?) {
        when (status) {
            1 -> view.showLoading()
            2 -> view.showEmpty(emptyText)
            4 -> view.showContent()
        }
    }

    @JvmStatic
    fun setRefreshListeners(view: SmartRefreshLayout, onRefresh: OnRefreshListener?, onLoadMore: OnLoadMoreListener?) {
        view.setOnRefreshListener(onRefresh)
        view.setOnLoadMoreListener(onLoadMore)
    }

    /**
     * Takes the LiveData themselves: whether load more and pull to refresh are on (null: as the
     * layout has it), and false in refreshing / loadingMore ends that one.
     */
    @JvmStatic
    fun setRefreshStates(
        view: SmartRefreshLayout, loadMoreEnable: LiveData<Boolean>?, refreshEnable: LiveData<Boolean>?,
        refreshing: LiveData<Boolean>?, loadingMore: LiveData<Boolean>?,
    ) {
        loadMoreEnable?.value?.let { view.setEnableLoadMore(it) }
        refreshEnable?.value?.let { view.setEnableRefresh(it) }
        if (refreshing?.value == false) view.finishRefresh()
        if (loadingMore?.value == false) view.finishLoadMore()
    }
}
