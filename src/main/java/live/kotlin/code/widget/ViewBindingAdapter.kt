/*
 * Gives the layouts' binding expressions static functions that apply a value to a view. Most map
 * null to a fixed default instead of skipping it, so a binding with no value yet resets the view.
 * The refresh and state adapters differ in how they treat null and which status codes they know,
 * so a layout's behaviour depends on the name it binds.
 */
package live.kotlin.code.widget

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.drake.statelayout.StateLayout
import com.live.fox.R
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
        // Takes a View constant such as VISIBLE or GONE; note that the view comes second here.
        view.visibility = visibility
    }

    /** Shown for true, gone for false or null. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        // null counts as not selected.
        view.isSelected = selected == true
    }

    @JvmStatic
    fun setSelectState(view: View, selected: Boolean?) = setSelected(view, selected)

    /** A list's state: 1 loading, 2 empty, 3 error, anything else its rows. [unused] is always null. */
    @JvmStatic
    fun bindStatus(layout: StateLayout, status: Int?, unused: Any?) {
        // A null status falls to content as well.
        when (status) {
            1 -> layout.showLoading()
            2 -> layout.showEmpty(layout.context.getString(com.live.bw.R.string.msg_empty))
            3 -> layout.showError()
            else -> layout.showContent()
        }
    }

    @JvmStatic
    fun bindLoadMore(layout: SmartRefreshLayout, onRefresh: OnRefreshListener?, onLoadMore: OnLoadMoreListener?) =
        bindRefreshListeners(layout, onRefresh, onLoadMore)

    /** Pull and paging on or off; a refresh or page load in progress ends once its flag is not true. */
    @JvmStatic
    fun bindRefresh(
        layout: SmartRefreshLayout, loadMoreEnable: LiveData<Boolean>?, refreshEnable: LiveData<Boolean>?,
        refreshing: LiveData<Boolean>?, loadingMore: LiveData<Boolean>?,
    ) {
        // Each switch is on only for true, so a null LiveData or value turns paging and pull off.
        layout.setEnableLoadMore(loadMoreEnable?.value == true)
        layout.setEnableRefresh(refreshEnable?.value == true)
        // Any value but true finishes, so a null LiveData finishes both on every rebind.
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
            // A non-empty url wins over res, and res 0 counts as none. With url null and res 0 the
            // image is cleared.
            !url.isNullOrEmpty() -> Glide.with(view).load(url).into(view)
            res != null && res != 0 -> view.setImageResource(res)
            else -> view.setImageDrawable(null)
        }
    }

    /** A selected tab's text takes the accent colour, any other the plain one. */
    @JvmStatic
    fun setTextColor(view: TextView, selected: Boolean?) {
        // null counts as unselected and takes the plain colour.
        view.setTextColor(view.context.getColor(if (selected == true) R.color.fb_ball_selected else R.color.fb_ball_normal))
    }

    /** A selected tab's text is bold. */
    @JvmStatic
    fun setTextBold(view: TextView, selected: Boolean?) {
        // A null typeface with BOLD gives the default bold face, and NORMAL gives the default
        // face, dropping any custom font.
        view.setTypeface(null, if (selected == true) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean?) = setTextBold(view, highlighted)

    @JvmStatic
    fun bindOnClick(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindRefreshListeners(layout: SmartRefreshLayout, refresh: OnRefreshListener?, loadMore: OnLoadMoreListener?) {
        // Each call sets both listeners, even when one of them is null.
        layout.setOnRefreshListener(refresh)
        layout.setOnLoadMoreListener(loadMore)
    }

    @JvmStatic
    fun setRefreshListeners(view: SmartRefreshLayout, onRefresh: OnRefreshListener?, onLoadMore: OnLoadMoreListener?) =
        bindRefreshListeners(view, onRefresh, onLoadMore)

    /**
     * Pull-to-refresh and load-more on or off, as their LiveData say; a refresh or load-more in
     * progress ends once its LiveData turns false.
     */
    @JvmStatic
    fun bindRefreshStates(
        layout: SmartRefreshLayout, loadMoreEnable: LiveData<Boolean>?, refreshEnable: LiveData<Boolean>?,
        refreshing: LiveData<Boolean>?, loadingMore: LiveData<Boolean>?,
    ) {
        layout.setEnableLoadMore(loadMoreEnable?.value == true)
        // Unlike bindRefresh, pull stays on for null and only false turns it off, while load more
        // still needs true.
        layout.setEnableRefresh(refreshEnable?.value != false)
        // Only false finishes, so null leaves a refresh in progress running.
        if (refreshing?.value == false) layout.finishRefresh()
        if (loadingMore?.value == false) layout.finishLoadMore()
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
        // A null LiveData or value leaves the layout's current setting as it is.
        loadMoreEnable?.value?.let { view.setEnableLoadMore(it) }
        refreshEnable?.value?.let { view.setEnableRefresh(it) }
        if (refreshing?.value == false) view.finishRefresh()
        if (loadingMore?.value == false) view.finishLoadMore()
    }

    /** A list's status: 1 loading, 2 empty (with [emptyText] when given), anything else its content. */
    @JvmStatic
    fun bindStateStatus(layout: StateLayout, status: Int?, emptyText: String?) {
        when (status) {
            1 -> layout.showLoading()
            // null emptyText falls back to the list_empty string. Status 3 has no error view here,
            // unlike bindStatus.
            2 -> layout.showEmpty(emptyText ?: layout.context.getString(com.live.fox.R.string.list_empty))
            else -> layout.showContent()
        }
    }

    /** A list's state by its status: 1 loading, 2 empty (with emptyText), 4 content; others leave it. */
    @JvmStatic
    fun setStateLayoutStatus(view: StateLayout, status: Int?, emptyText: String?) {
        // Only 1, 2 and 4 act; any other status, null included, leaves the layout as it is.
        // showEmpty receives emptyText even when it is null.
        when (status) {
            1 -> view.showLoading()
            2 -> view.showEmpty(emptyText)
            4 -> view.showContent()
        }
    }
}
