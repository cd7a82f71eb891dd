/*
 * Lists one user's bets page by page. onViewCreated loads page 1, and each load-more asks for the
 * page after the last one that loaded. The server filters by uid, lottery name, type and the tab
 * index, which is sent as state; all of these come from the arguments newInstance stored. Each
 * answer either replaces the list (page 1) or appends to it, and a short page stops further
 * loading.
 */
package record

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import config.CoroutineUtils
import base.BaseFragment
import http.HeaderManager

/** One bet as the bet-record page lists it; state 1 not drawn, 2 lost, 3 won, 4 draw. */
class TouzuRecord(
    val lotteryName: String = "",
    val expect: String = "",
    val betContent: String = "",
    val betMoney: Double = 0.0,
    val winMoney: Double = 0.0,
    val state: Int = 0,
)

/**
 * One tab of the bet records: the user's bets of one lottery in the tab's state (tab 0: all),
 * a page at a time from the server; scrolling to the end loads the next page.
 */
class TouzuRecordFragment : BaseFragment() {
    /**
     * Indexed by state minus 1, so states 1 to 4 map to the four texts; lazy because getString
     * needs the fragment to be attached.
     */
    private val states by lazy {
        listOf(R.string.weikaijiang, R.string.shibai, R.string.zhongjiang, R.string.heju).map { getString(it) }
    }
    val adapter = object : BaseQuickAdapter<TouzuRecord, BaseViewHolder>(R.layout.item_touzu_record) {
        override fun convert(holder: BaseViewHolder, item: TouzuRecord) {
            holder.setText(R.id.tvTouzuTitle, "${item.lotteryName} ${item.expect}")
                .setText(R.id.tvTouzuContent, "${item.betContent}  ${item.betMoney}")
                .setText(R.id.tvTouzuState, states.getOrElse(item.state - 1) { "" } +
                        if (item.state == 3) " +${item.winMoney}" else "")
        }
    }
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * The last page that loaded successfully; load-more asks for this plus one.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_touzu_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.touzu_refresh)
        val list = view.findViewById<RecyclerView>(R.id.rv_touzu)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Pull-to-refresh is off; the list only grows by loading more.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
        load(1)
    }

    private fun load(page: Int) {
        val args = requireArguments()
        OkGo.get<List<TouzuRecord>>(CoroutineUtils.getBaseUrl() + "/lottery-client/lottery/betRecords")
            .headers(HeaderManager.getCommonHeaders())
            .params("uid", args.getLong("uid"))
            .params("lotteryName", args.getString("lotteryName"))
            .params("type", args.getInt("type"))
            .params("state", args.getInt("tabIndex"))
            .params("page", page)
            .params("size", PAGE_SIZE)
            .execute(object : JsonCallback<List<TouzuRecord>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<TouzuRecord>?) {
                    // The answer can arrive after the view is gone; in that case nothing is
                    // touched.
                    if (view == null) return
                    refreshLayout.finishLoadMore()
                    // On failure page stays unchanged, so the next load-more retries the same
                    // page.
                    if (code != 0) return
                    this@TouzuRecordFragment.page = page
                    if (page == 1) adapter.setList(data) else adapter.addData(data.orEmpty())
                    // Fewer than PAGE_SIZE rows marks the last page, so 13 rows stops further
                    // loads; a last page that is exactly full needs one more, empty request.
                    if (data.orEmpty().size < PAGE_SIZE) refreshLayout.setNoMoreData(true)
                    // The empty view is set only when no bet has loaded at all.
                    if (adapter.data.isEmpty()) adapter.setEmptyView(TextView(requireContext()).apply {
                        setText(R.string.touzu_empty)
                        gravity = Gravity.CENTER
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    })
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(tabIndex: Int, uid: Long, lotteryName: String?, type: Int) = TouzuRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("tabIndex", tabIndex)
                putLong("uid", uid)
                putString("lotteryName", lotteryName)
                putInt("type", type)
            }
        }
    }
}
