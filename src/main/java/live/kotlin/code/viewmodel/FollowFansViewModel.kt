/*
 * Backs a two-tab screen that lists the accounts the user follows and the user's fans, exposing
 * lazily created LiveData and list listeners for data binding. Each list keeps its own page
 * counter: refresh and search reset it to 0, load-more raises it, and a failed request lowers it
 * again. getMyFollow and getMyFans then post the page and the search text as a JSON body to their
 * list endpoints. Tapping an avatar opens a live room or a user profile, while the remove and
 * follow buttons send follow changes for that row's user. closeState and closeSystemState stop the
 * refresh and load-more indicators and set each list's status from whether it holds rows.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.Follow
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference
import java.util.ArrayList

import app.AppContextHolder
import config.CoroutineUtils
import http.HeaderManager
import adapter.DeviceItemType
import json.GsonHolder
import util.ObjectUtils

import live.kotlin.code.base.BaseViewModel
import net.launchRequest

/**
 * The click handlers read activity through a nullable reference, so the start calls can receive
 * null when no activity is available.
 */
class FollowFansViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /*************************************** tab切换 ***************************************/

    val bindTabPos by lazy(TabPosInit)

    val bindFollowTabShow by lazy(FollowTabShowInit)

    val bindFansTabShow by lazy(FansTabShowInit)

    /*************************************** 我关注的 ***************************************/

    val bindFollowSearchTxt by lazy(FollowSearchTxtInit)

    /**
     * Row source for the follow list; the handlers below index it by adapter position and
     * null-check the result before using it.
     */
    val bindMyFollowData by lazy(MyFollowDataInit)

    val bindFollowItemType: ArrayList<DeviceItemType> by lazy(FollowItemTypeInit)

    val bindFollowItemClickListener = OnItemClickListener { adapter, view, position ->
        val item = ObjectUtils.safeGet(position, bindMyFollowData.value)
    }

    /**
     * Looks up the row's Follow info by position and switches on the tapped child view; nothing
     * happens when the row or its info is null.
     */
    val bindFollowChildClickListener = OnItemChildClickListener { adapter, view, position ->
        val item = ObjectUtils.safeGet(position, bindMyFollowData.value)?.info
        if (item != null) {
            when (view.id) {
                R.id.itemRoot -> {

                }

                // The row position goes to doRemoveFollowApi together with the uid, so the request
                // can act on that row.
                R.id.tv_remove -> {
                    doRemoveFollowApi(position, item.uid)
                }

                R.id.iv_head -> {
                    // A positive liveId opens the live player with an Anchor copied from the row;
                    // for example, liveId 0 opens UserDetailActivity for the uid instead.
                    if (item.liveId > 0) {
                        val liveAnchor = Anchor().apply {
                            anchorId = item.uid
                            nickname = item.nickname
                            avatar = item.avatar
                            signature = item.signature
                            liveId = item.liveId
                        }
                        PlayLiveActivity.start(activity?.get(), liveAnchor)
                    } else {
                        UserDetailActivity.start(activity?.get(), item.uid)
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh goes back to the first page before fetching, so the reload starts again at
     * page 0.
     */
    val bindFollowRefreshListener = OnRefreshListener { layout ->
        followPage = 0
        getMyFollow()
    }

    val bindFollowRvStatus by lazy(FollowRvStatusInit)

    val bindFollowRefreshState by lazy(FollowRefreshStateInit)

    val bindFollowLoadMore by lazy(FollowLoadMoreInit)

    val bindFollowLoadMoreEnable by lazy(FollowLoadMoreEnableInit)

    /**
     * Sent as the "page" field; refresh and search set it to 0, and load-more changes it only by
     * one step up or down.
     */
    var followPage = 0

    val bindFollowRefreshEnable by lazy(FollowRefreshEnableInit)

    /**
     * The page is raised before the fetch; if the request fails, getMyFollow lowers it again.
     */
    val bindLoadFollowMoreListener = OnLoadMoreListener {
        followPage++
        getMyFollow()
    }

    /**
     * Read by getMyFans as the "content" filter.
     */
    val bindFansSearchTxt by lazy(FansSearchTxtInit)

    /*************************************** "我的粉丝" ***************************************/

    val bindFansData by lazy { MutableLiveData<ArrayList<CommonUserItemModel>>() }

    val bindFansItemType: ArrayList<DeviceItemType> by lazy {
        arrayListOf(
            DeviceItemType(0, R.layout.item_fans_new)
        )
    }

    val bindFansItemClickListener = OnItemClickListener { adapter, view, position ->
        val data = ObjectUtils.safeGet(position, bindFansData.value)

    }

    /**
     * The same position lookup as the follow list, applied to fans rows; a null row or null info
     * is ignored.
     */
    val bindFansChildClickListener = OnItemChildClickListener { adapter, view, position ->
        val item = ObjectUtils.safeGet(position, bindFansData.value)?.info
        if (item != null) {
            when (view.id) {
                R.id.tv_follow -> {
                    // Passes the whole row, so doSetFollowApi can read its current follow state.
                    doSetFollowApi(position, item)
                }

                R.id.iv_head -> {
                    // The same live-or-profile choice as the follow list's avatar tap.
                    if (item.liveId > 0) {
                        val liveAnchor = Anchor().apply {
                            anchorId = item.uid
                            nickname = item.nickname
                            avatar = item.avatar
                            signature = item.signature
                            liveId = item.liveId
                        }
                        PlayLiveActivity.start(activity?.get(), liveAnchor)
                    } else {
                        UserDetailActivity.start(activity?.get(), item.uid)
                    }
                }
            }
        }
    }

    val bindFansRefreshEnable by lazy(FansRefreshEnableInit)

    val bindFansRefreshListener = OnRefreshListener { layout ->
        fansPage = 0
        getMyFans()
    }

    val bindFansRvStatus by lazy(FansRvStatusInit)

    val bindFansRefreshState by lazy(FansRefreshStateInit)

    val bindFansLoadMore by lazy(FansLoadMoreInit)

    val bindFansLoadMoreEnable by lazy(FansLoadMoreEnableInit)

    /**
     * Fans page counter with the same reset, raise and rollback rules as followPage.
     */
    var fansPage = 0

    var fansCanLoadMore = false

    /**
     * Load-more for the fans list: raises fansPage, then fetches it.
     */
    val bindLoadSystemMoreListener = OnLoadMoreListener {
        fansPage++
        getMyFans()
    }

    fun closeState() {
        // A null or empty list counts as size 0 and gives 2; one or more rows give 4.
        val visible = if ((bindMyFollowData.value?.size ?: 0) != 0) 4 else 2
        bindFollowRvStatus.setValue(visible)
        // Clears both spinners so neither keeps running after a response.
        bindFollowRefreshState.setValue(false)
        bindFollowLoadMore.setValue(false)
    }

    /**
     * Fans counterpart of closeState, with the same 4/2 choice based on bindFansData.
     */
    fun closeSystemState() {
        val visible = if ((bindFansData.value?.size ?: 0) != 0) 4 else 2
        bindFansRvStatus.setValue(visible)
        bindFansRefreshState.setValue(false)
        bindFansLoadMore.setValue(false)
    }

    /**
     * Sends isFollow false for the given user; the row position goes along with the request, and
     * on failure only the error message is shown.
     */
    private fun doRemoveFollowApi(position: Int, userId: Long) {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/live/follow"
        val map = HeaderManager.createParams().apply {
            put("targetId", userId)
            put("isFollow", false)
        }
        val loadTip = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        removeFollowRequest(true, this, loadTip, GsonHolder.gson.toJson(map) ,url, false, null, block = {
            onFailed { code, errorMsg ->
                showErrorWithStatus(errorMsg)
            }
        },position)
    }

    private fun doSetFollowApi(position: Int, item: Follow) {
        // The new state is the inverse of the row's flag; for example, a fan not yet followed back
        // (false) sends true.
        val isFollow = !item.isFollow
        val url = CoroutineUtils.getBaseUrl() + "/center-client/live/follow"
        val map = HeaderManager.createParams().apply {
            put("targetId", item.uid)
            put("isFollow", isFollow)
        }
        val loadTip = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        // The row, the new flag and the position are all handed to the request along with the
        // body.
        setFollowRequest(true, this, loadTip, GsonHolder.gson.toJson(map) ,url, false, null, block = {
            onFailed { code, errorMsg ->
                showErrorWithStatus(errorMsg)
            }
        },item,isFollow,position)
    }


    /**
     * A search always restarts at page 0 with the current search text.
     */
    fun doFansSearch() {
        fansPage = 0
        getMyFans()
    }

    /**
     * Follow-list counterpart of doFansSearch.
     */
    fun doFollowSearch() {
        followPage = 0
        getMyFollow()
    }

    private fun updateTabPos(pos: Int) {
        val nowPos = bindTabPos.value

        // The value is posted only on a real change, so tapping the current tab again does not
        // re-notify observers.
        if (nowPos == null || nowPos != pos) {
            bindTabPos.setValue(pos)
        }
    }

    /**
     * Asks for fansPage of the fans list, filtered by bindFansSearchTxt, and passes this view
     * model as the request's final argument.
     */
    fun getMyFans() {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/sys/user/fans/list"
        val map = HeaderManager.createParams().apply {
            put("page", fansPage)
            put("content", bindFansSearchTxt.value)
        }

        val loadTip = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        myFansRequest(false, this, loadTip, GsonHolder.gson.toJson(map) ,url, false, null, block = {
            onFailed { code, errorMsg ->
                showError(code, errorMsg)
                // A failed later page is asked for again by the next load-more.
                if (fansPage > 0) fansPage--
                if ((bindFansData.value?.size ?: 0) == 0) {
                    // After a failure, an empty list gets status 2, the same value closeState
                    // gives when there are no rows.
                    bindFansRvStatus.setValue(2)
                }
            }
        },this)
    }

    /**
     * Same request shape as getMyFans, using followPage and bindFollowSearchTxt against the
     * follow-list endpoint.
     */
    fun getMyFollow() {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/sys/user/follow/list"
        val map = HeaderManager.createParams().apply {
            put("page", followPage)
            put("content", bindFollowSearchTxt.value)
        }

        val loadTip = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        myFollowRequest(false, this, loadTip, GsonHolder.gson.toJson(map) ,url, false, null, block = {
            onFailed { code, errorMsg ->
                showError(code, errorMsg)
                // For example, a failed page 3 returns followPage to 2, while a failed first page
                // stays at 0.
                if (followPage > 0) followPage--
                if ((bindMyFollowData.value?.size ?: 0) == 0) {
                    bindFollowRvStatus.setValue(2)
                }
            }
        },this)
    }

    /**
     * Without a context this returns an empty string rather than null.
     */
    fun getNoFansTxt() = AppContextHolder.getContext()?.getString(com.live.bw.R.string.noList) ?: ""

    fun getNoFollowTxt() =
        if (TextUtils.isEmpty(bindFollowSearchTxt.value)) {
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.noFocus) ?: ""
        } else AppContextHolder.getContext()?.getString(com.live.bw.R.string.noList) ?: ""

    override fun onClick(v: View) {
        // The base class handles the click first, then the ids below are checked.
        super.onClick(v)
        when (v.id) {
            // The tab headers map to positions 0 and 1; updateTabPos drops repeat taps on the tab
            // already shown.
            R.id.llNotice -> {
                updateTabPos(0)
            }

            R.id.llSystem -> {
                updateTabPos(1)
            }

            // The search buttons restart their own list from page 0.
            R.id.tvFollowSearch -> {
                doFollowSearch()
            }

            R.id.tvFansSearch -> {
                doFansSearch()
            }
        }
    }

    // Test helper: sends a status change for a fixed set of letter ids.
    fun testSystemMsg() {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/message/changeLetterStatusById"
        val map = HeaderManager.createParams().apply {
            // The comma-separated string is split and each piece is parsed with
            // ObjectUtils.parseLong, so the body carries a list of numbers rather than one string.
            put("letterIdList", "33174,33175,33176,33177,33178,33179,33180,33181,33182,33183,33184,33185,33186,33187,33188,33189,33190,33191,33192,33193,33194,33195,33196,33197,33198,33199,33200,33201,33202,33203,33204,33205,33206,33207,33208,33209".split(",").map {
                ObjectUtils.parseLong(it)
            })
            put("status", 0)
        }
        val loadTip = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        // Unlike the list calls, this builds a TestSystemMsgRequest and hands it to launchRequest
        // directly, with true in the flag slot where the other requests pass false.
        launchRequest(TestSystemMsgRequest(false, this, loadTip, GsonHolder.gson.toJson(map) ,url, true, null, block = {
            onFailed { code, errorMsg ->
                showErrorWithStatus(errorMsg)
            }
        }))
    }

}
