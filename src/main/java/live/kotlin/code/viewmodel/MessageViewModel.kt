/*
 * Backs a message screen with three tabs (notices, system letters, private letters) and a private
 * chat view, exposing LiveData and list listeners for data binding. Clicks land in the listeners
 * or in onClick, which update per-tab selection maps and flags or build network calls. Every call
 * builds its URL from CoroutineUtils.baseUrl(), fills a HeaderManager body, serializes it with
 * Gson and hands a request object that holds this ViewModel to NetRequestUtils.launchRequest.
 * bindTabPos decides which tab's flags the shared bindEdit and bindSelectAll mirror. Tab switches
 * go through updateEdit and then updateRightTitle, and list loads end through the close*State
 * helpers.
 */
package live.kotlin.code.viewmodel

import adapter.DeviceItemType
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R
import com.live.fox.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import config.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.activity.MessageDetailActivity
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.entity.UserLetterInfo
import net.NetRequestUtils
import http.HeaderManager
import json.GsonHolder
import util.ParseUtils
import java.lang.ref.WeakReference

/**
 * 消息页面ViewModel
 */
class MessageViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /*******************初始化标题信息******************************/
    val bindTabPos by lazy { MutableLiveData(0) }

    /**
     * Shared edit flag shown in the header for the tab that bindTabPos points at. updateEdit
     * copies the tab's own flag (bindSystemEdit or bindPrivateEdit) into it, and updateRightTitle
     * forces it false when the current list has fewer than two rows.
     */
    val bindEdit by lazy { MutableLiveData(false) }

    /**
     * Shared select-all flag for the header. Each select and deselect helper writes this together
     * with the tab's own flag, so it equals bindSystemSelectAll or bindUserLetterSelectAll for
     * whichever tab is showing.
     */
    val bindSelectAll by lazy { MutableLiveData(false) }

    /**
     * Header action text: the edit string, the accomplished string while editing, or empty on tab
     * 0 and on a letter tab with at most one row.
     */
    val bindRightTitle by lazy { MutableLiveData("") }

    val bindUnReadInfo by lazy { MutableLiveData<MsgUnReadInfo>() }

    /*******************初始化通知信息******************************/
    val bindNoticeData by lazy { MutableLiveData<ArrayList<CommonMsgItemModel>>() }

    val bindNoticeItemType by lazy { BindNoticeItemTypeDefault() }

    /**
     * Tapping a notice row only flips its checkbox. No selection map is kept for notices, and
     * select-all is not rechecked.
     */
    val bindNoticeItemClickListener = OnItemClickListener { _, view, position ->
        val item = bindNoticeData.value?.getOrNull(position)
        item?.let {
            it.bindSelect.value = it.bindSelect.value != true
        }
    }

    /**
     * Only the row root reacts to child clicks here. It reports the notice as read when its status
     * is 0, then opens MessageDetailActivity with the NoticeBean as the "info" extra.
     */
    val bindNoticeChildClickListener = OnItemChildClickListener { _, view, position ->
        val item = bindNoticeData.value?.getOrNull(position)
        // A position out of range or a row without info ends the handler here, so a click that
        // arrives after the list has shrunk does nothing.
        val bean = item?.info ?: return@OnItemChildClickListener
        when (view.id) {
            R.id.itemRoot -> {
                // 修改查看详情状态
                if (bean.status == 0) {
                    // Only unread (status 0) notices send a request, so reopening a notice that is
                    // already read sends nothing.
                    changeNoticeRead(bean)
                }

                // 跳转到详情
                val context = AppContextHolder.context()
                val intent = Intent(context, MessageDetailActivity::class.java)
                intent.putExtra("info", bean)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // started from the application context
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Pull-to-refresh clears the cursor first, so getNotice sends a null sendTime instead of the
     * stored one used by load-more.
     */
    val bindNoticeRefreshListener = OnRefreshListener {
        noticeTimestamp = null
        getNotice()
    }

    /**
     * Paging cursor that getNotice sends as sendTime. While it is null, load-more is ignored.
     */
    internal var noticeTimestamp: Long? = null

    /**
     * Starts at 1. closeState later sets it to 2 for an empty list and to 4 otherwise.
     */
    val bindNoticeRvStatus by lazy { MutableLiveData(1) }

    val bindNoticeRefreshState by lazy { MutableLiveData(false) }

    val bindNoticeLoadMore by lazy { MutableLiveData(false) }

    val bindNoticeLoadMoreEnable by lazy { MutableLiveData(false) }

    val bindNoticeRefreshEnable by lazy { MutableLiveData(true) }

    /**
     * Load-more sends a request only while noticeTimestamp holds a value, so a swipe made before
     * any cursor exists does nothing.
     */
    val bindLoadNoticeMoreListener = OnLoadMoreListener {
        if (noticeTimestamp != null) {
            getNotice()
        }
    }

    /*******************初始化系统信息******************************/
    internal val bindSystemEdit by lazy { MutableLiveData(false) }

    /**
     * Selected system letters, keyed by letterId. markRead and doDelete read from it, and
     * checkSystemSelectAll compares its size to the row count. A bean with a null letterId is
     * never stored, so it is never counted.
     */
    internal val systemEditMap: HashMap<Long, NoticeBean> = hashMapOf()
    private val bindSystemSelectAll by lazy { MutableLiveData(false) }

    val bindSystemData by lazy { MutableLiveData<ArrayList<CommonMsgItemModel>>() }

    val bindSystemItemType by lazy { BindSystemItemTypeDefault() }

    /**
     * In edit mode a tap flips the checkbox, toggles the bean in systemEditMap, then recomputes
     * select-all. The map must change before the size check. Example: 3 rows with 2 selected;
     * tapping the third makes the map size 3, so select-all becomes true.
     */
    val bindSystemItemClickListener = OnItemClickListener { _, view, position ->
        val item = bindSystemData.value?.getOrNull(position)
        item?.let {
            it.bindSelect.value = it.bindSelect.value != true // 选取状态改变

            // The default isSelect = true makes this a toggle, which keeps the map in step with
            // the checkbox just flipped.
            doSystemSelectOrRemove(it.info)

            checkSystemSelectAll()
        }
    }

    /**
     * The row root marks the letter read when it is unread and opens the detail view. tvDelMsg
     * sends status 2 for this one letter, and tvMarkRead marks it read. beanList wraps the single
     * bean because the request helpers take lists.
     */
    val bindSystemChildClickListener = OnItemChildClickListener { _, view, position ->
        val item = bindSystemData.value?.getOrNull(position)
        val bean = item?.info ?: return@OnItemChildClickListener
        val beanList: ArrayList<NoticeBean> = arrayListOf()
        beanList.add(bean)
        when (view.id) {
            R.id.itemRoot -> {
                // 修改查看详情状态
                if (bean.status == 0) {
                    // This call leaves isEdit at its default of false, unlike the swipe-menu
                    // actions below.
                    val list: ArrayList<NoticeBean> = arrayListOf()
                    list.add(bean)
                    systemMsgReadOrDelete(
                        list,
                        1,
                    )
                }

                // 跳转到详情
                val context = AppContextHolder.context()
                val intent = Intent(context, MessageDetailActivity::class.java)
                intent.putExtra("info", bean)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // started from the application context
                context?.startActivity(intent)
            }

            R.id.tvDelMsg -> {
                systemMsgReadOrDelete(
                    beanList,
                    2,
                    isEdit = true,
                )
            }

            // An unread letter gets a status 1 request (the default) with isRequest and isEdit
            // set. An already-read letter sends nothing: the bean is marked read locally, the
            // swipe menu closes, and refreshSystemAfterDelay runs on the IO dispatcher.
            R.id.tvMarkRead -> {
                if (bean.status == 0) {
                    systemMsgReadOrDelete(
                        beanList,
                        isRequest = true,
                        isEdit = true,
                    )
                } else {
                    bean.status = 1
                    mSystemRv?.closeMenu()
                    // The owner is held weakly. If it has been cleared, the coroutine is never
                    // launched.
                    val lifecycle = lifecycleOwner.get()
                    lifecycle?.run {
                        lifecycleScope.launch(Dispatchers.IO) {
                            refreshSystemAfterDelay()
                        }
                    }
                }
            }
        }
    }

    val bindSystemRefreshEnable by lazy { MutableLiveData(true) }

    /**
     * Same reset as the notice refresh: the cursor is nulled before getSystemLetter runs.
     */
    val bindSystemRefreshListener = OnRefreshListener {
        systemTimestamp = null
        getSystemLetter()
    }

    /**
     * Cursor for getSystemLetter. It follows the same null rule as noticeTimestamp.
     */
    internal var systemTimestamp: Long? = null

    val bindSystemRvStatus by lazy { MutableLiveData(1) }

    val bindSystemRefreshState by lazy { MutableLiveData(false) }

    val bindSystemLoadMore by lazy { MutableLiveData(false) }

    val bindSystemLoadMoreEnable by lazy { MutableLiveData(false) }

    val bindLoadSystemMoreListener = OnLoadMoreListener {
        if (systemTimestamp != null) {
            getSystemLetter()
        }
    }

    /**
     * The view sets this list from outside. Here it is used only to close an open swipe menu,
     * which is skipped when it is null. The annotation silences the lint warning about keeping a
     * view in a field.
     */
    @SuppressLint("StaticFieldLeak")
    var mSystemRv: SwipeMenuRecyclerView? = null
    /**
     * Paging availability remembered across edit mode. Editing forces bindSystemLoadMoreEnable
     * off, and updateEdit restores it from this field when editing ends.
     */
    internal var systemCanLoadMore = false

    /*******************初始化用户私信信息******************************/
    internal val userLetterEditMap: HashMap<Long, UserLetterInfo> = hashMapOf()
    private val bindUserLetterSelectAll by lazy { MutableLiveData(false) }

    val bindUserLetterData by lazy { MutableLiveData<ArrayList<UserLetterItemModel>>() }

    val bindUserLetterItemType by lazy { bindUserLetterItemTypeInit() }

    /**
     * Same toggle flow as the system rows, but keyed by the other user's uid instead of letterId.
     */
    val bindUserLetterItemClickListener = OnItemClickListener { _, view, position ->
        val item = bindUserLetterData.value?.getOrNull(position)
        item?.let {
            it.bindSelect.value = it.bindSelect.value != true
            doUserLetterSelectOrRemove(it.info)
            checkUserLetterSelectAll()
        }
    }

    /**
     * Mirrors the system handler, but goes through userLetterReadOrDelete, which addresses entries
     * by uid, and opens ChatDetailActivity.
     */
    val bindUserLetterChildClickListener = OnItemChildClickListener { _, view, position ->
        val item = bindUserLetterData.value?.getOrNull(position)
        val bean = item?.info ?: return@OnItemChildClickListener
        val beanList: ArrayList<UserLetterInfo> = arrayListOf()
        beanList.add(bean)
        when (view.id) {
            R.id.itemRoot -> {
                // 修改查看详情状态
                if (bean.status == 0) {
                    userLetterReadOrDelete(
                        beanList,
                        1,
                    )
                }

                // 跳转到详情
                enterLetter = bean
                // enterLetter was just set to this row's bean, so updateEnterLetter can later
                // patch this row's preview in place.
                val context = AppContextHolder.context()
                val intent = Intent(context, ChatDetailActivity::class.java)
                intent.putExtra("info", bean)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // started from the application context
                context?.startActivity(intent)
            }

            R.id.tvDelMsg -> {
                userLetterReadOrDelete(
                    beanList,
                    2,
                    isEdit = true,
                )
            }

            // Same split as the system tab. The already-read path runs bindUserLetterDelay on the
            // IO dispatcher instead.
            R.id.tvMarkRead -> {
                if (bean.status == 0) {
                    userLetterReadOrDelete(
                        beanList,
                        isRequest = true,
                        isEdit = true,
                    )
                } else {
                    bean.status = 1
                    mUserLetterRv?.closeMenu()
                    val lifecycle = lifecycleOwner.get()
                    lifecycle?.run {
                        lifecycleScope.launch(Dispatchers.IO) {
                            bindUserLetterDelay()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cursor for getUserLetter. Load-more is ignored while it is null.
     */
    internal var userLetterTimestamp: Long? = null

    val bindUserLetterRvStatus by lazy { MutableLiveData(1) }

    val bindUserLetterRefreshState by lazy { MutableLiveData(false) }

    val bindUserLetterLoadMore by lazy { MutableLiveData(false) }

    val bindUserLetterLoadMoreEnable by lazy { MutableLiveData(false) }

    val bindUserLetterRefreshEnable by lazy { MutableLiveData(true) }

    val bindLoadUserLetterMoreListener = OnLoadMoreListener {
        if (userLetterTimestamp != null) {
            getUserLetter()
        }
    }

    @SuppressLint("StaticFieldLeak")
    var mUserLetterRv: SwipeMenuRecyclerView? = null
    /**
     * Restored into bindUserLetterLoadMoreEnable when edit mode ends on the private tab.
     */
    internal var userLetterCanLoadMore = false

    /*******************初始化私信详情信息******************************/
    internal val bindPrivateEdit by lazy { MutableLiveData(false) }

    /**
     * Chat input text. sendMsg trims it and sends nothing when the result is blank.
     */
    val bindMsgContent by lazy { MutableLiveData("") }

    val bindLetterDetailRefreshState by lazy { MutableLiveData(false) }

    val bindLetterDetailRefreshEnable by lazy { MutableLiveData(false) }

    val bindLetterDetailData by lazy { MutableLiveData<ArrayList<UserLetterItemModel>>() }

    val bindRecyclerToLast by lazy { MutableLiveData(false) }

    val bindLetterDetailItemType by lazy { BindLetterDetailItemTypeDefault() }

    internal var letterDetailCanLoadMore = false
    /**
     * Cursor for getUserLetterInfo, which pages the chat history with the current counterpart.
     */
    internal var userLetterDetailTimestamp: Long? = null

    /**
     * The counterpart in the open chat. Its uid is sent as otherUid when loading history and as
     * destUid when sending. While this is null, both bodies carry a null uid.
     */
    var otherUserInfo: UserLetterInfo? = null

    /**
     * The conversation row opened last. It is the same object as the list entry, so changing its
     * fields changes that row.
     */
    private var enterLetter: UserLetterInfo? = null

    /**
     * Marks one letter read by posting a one-element letterIdList with status 1 to
     * changeLetterStatusById.
     */
    fun letterRead(id: Long) {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/changeLetterStatusById"

        val root = HeaderManager.create()
        val list: ArrayList<Long> = arrayListOf()
        list.add(id)
        root["letterIdList"] = list
        root["status"] = 1

        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        // 在ViewModel作用域内发起请求
        NetRequestUtils.launchRequest(
            this,
            letterReadRequest(
                false,
                this,
                loadingText,
                json,
                url,
                true,
            )
        )
    }

    /**
     * Writes the newest message into the opened row, then assigns the list to itself. setValue
     * notifies observers even for the same reference, which makes the adapter redraw. Nothing
     * happens if no row has been opened.
     */
    fun updateEnterLetter(content: String, sendTime: Long) {
        enterLetter?.let {
            it.content = content
            it.sendTime = sendTime

            bindUserLetterData.value = bindUserLetterData.value // 刷新Adapter
        }
    }

    internal fun closeLetterDetailState() {
        bindLetterDetailRefreshState.value = true
    }

    /**
     * Routes header clicks. Three ids switch tabs; mark-read, select-all, delete and send act on
     * whatever tab bindTabPos holds.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.llNotice -> updateTabPos(0)
            R.id.llSystem -> updateTabPos(1)
            R.id.llPrivate -> updateTabPos(2)
            R.id.tvMarkRead -> markRead()
            R.id.llSelectAll -> selectAll()
            R.id.llDelete -> doDelete()
            R.id.tvSendMsg -> sendMsg()
        }
    }

    /**
     * Keeps only selected entries that are still unread (status 0) and sends status 1. If none
     * qualify, including a selection where every entry is already read, the select-at-least-one
     * toast is shown instead. Tab 0 is ignored.
     */
    private fun markRead() {
        when (bindTabPos.value) {
            1 -> {
                val list: ArrayList<NoticeBean> = arrayListOf()
                systemEditMap.forEach { (_, bean) ->
                    if (bean.status == 0) {
                        list.add(bean)
                    }
                }
                if (list.isNotEmpty()) {
                    systemMsgReadOrDelete(
                        list,
                        1,
                        isEdit = true,
                    )
                } else {
                    ToastUtils.show(
                        AppContextHolder.context()?.getString(com.live.bw.R.string.msg_select_at_least_1) ?: ""
                    )
                }
            }

            2 -> {
                val list: ArrayList<UserLetterInfo> = arrayListOf()
                userLetterEditMap.forEach { (_, bean) ->
                    if (bean.status == 0) {
                        list.add(bean)
                    }
                }
                if (list.isNotEmpty()) {
                    userLetterReadOrDelete(
                        list,
                        1,
                        isEdit = true,
                    )
                } else {
                    ToastUtils.show(
                        AppContextHolder.context()?.getString(com.live.bw.R.string.msg_select_at_least_1) ?: ""
                    )
                }
            }
        }
    }

    /**
     * Sends status 2 for every selected entry, read or not. An empty selection shows the toast
     * instead. Tab 0 is ignored.
     */
    private fun doDelete() {
        when (bindTabPos.value) {
            1 -> {
                val list: ArrayList<NoticeBean> = arrayListOf()
                systemEditMap.forEach { (_, bean) ->
                    list.add(bean)
                }
                if (list.isNotEmpty()) {
                    systemMsgReadOrDelete(
                        list,
                        2,
                        isEdit = true,
                    )
                } else {
                    ToastUtils.show(
                        AppContextHolder.context()?.getString(com.live.bw.R.string.msg_select_at_least_1) ?: ""
                    )
                }
            }

            2 -> {
                val list: ArrayList<UserLetterInfo> = arrayListOf()
                userLetterEditMap.forEach { (_, bean) ->
                    list.add(bean)
                }
                if (list.isNotEmpty()) {
                    userLetterReadOrDelete(
                        list,
                        2,
                        isEdit = true,
                    )
                } else {
                    ToastUtils.show(
                        AppContextHolder.context()?.getString(com.live.bw.R.string.msg_select_at_least_1) ?: ""
                    )
                }
            }
        }
    }

    /**
     * With isSelect true this toggles: an absent id is added and a present one removed. With
     * false, as from systemSelectAll, it only adds, so rows that are already selected stay
     * selected. A null letterId skips the bean.
     */
    private fun doSystemSelectOrRemove(it: NoticeBean, isSelect: Boolean = true) {
        it.letterId?.let { id ->
            if (!systemEditMap.containsKey(id)) {
                systemEditMap[id] = it
            } else {
                if (isSelect) {
                    systemEditMap.remove(id)
                }
            }
        }
    }

    /**
     * True when the map holds as many ids as there are rows, e.g. 5 rows and 5 ids. An empty list
     * with an empty map also gives true, since 0 equals 0.
     */
    private fun checkSystemSelectAll() {
        val bol = (bindSystemData.value?.size ?: 0) == systemEditMap.size
        bindSystemSelectAll.value = bol
        bindSelectAll.value = bol
    }

    /**
     * Same toggle-or-add rule as doSystemSelectOrRemove, keyed by uid. A null uid skips the bean.
     */
    private fun doUserLetterSelectOrRemove(it: UserLetterInfo, isSelect: Boolean = true) {
        it.uid?.let { id ->
            if (!userLetterEditMap.containsKey(id)) {
                userLetterEditMap[id] = it
            } else {
                if (isSelect) {
                    userLetterEditMap.remove(id)
                }
            }
        }
    }

    private fun checkUserLetterSelectAll() {
        val bol = (bindUserLetterData.value?.size ?: 0) == userLetterEditMap.size
        bindUserLetterSelectAll.value = bol
        bindSelectAll.value = bol
    }

    /**
     * Removes the row whose uid matches and redraws. When nothing matches, nothing is reassigned,
     * and the list status is not recomputed either way.
     */
    fun removeUserLetter(info: UserLetterInfo) {
        val findItem = bindUserLetterData.value?.find { it.info.uid == info.uid }
        if (findItem != null) {
            bindUserLetterData.value?.remove(findItem)
            bindUserLetterData.value = bindUserLetterData.value // 刷新Adapter
        }
    }

    /**
     * With isClick true the current tab's edit flag is toggled. Without it, as on a tab switch,
     * only the shared bindSelectAll and bindEdit are resynced from the tab's own flags. Tab 0 only
     * ever leaves edit mode. On the letter tabs, editing turns paging off and leaving edit mode
     * turns it back on if more pages may come.
     */
    fun updateEdit(isClick: Boolean = false) {
        when (bindTabPos.value) {
            0 -> {
                if (bindEdit.value == true) {
                    bindEdit.value = false
                }
            }

            2 -> {
                // The current value comes from the tab's own flag, not from the shared bindEdit.
                var edit = bindPrivateEdit.value == true
                if (isClick) {
                    edit = !edit // 修改编辑状态
                    bindPrivateEdit.value = edit
                    if (!edit) { // 编辑状态修改成取消时需要清空选择
                        userLetterEditMap.clear()
                        bindUserLetterSelectAll.value = false
                        bindSelectAll.value = false // 全选按钮状态修改
                        bindUserLetterData.value?.run {
                            forEach {
                                if (it.bindSelect.value == true) {
                                    it.bindSelect.value = false
                                }
                            }
                        }
                    }
                } else {
                    // On a tab switch only select-all is resynced; the edit flag is copied below.
                    bindSelectAll.value = bindUserLetterSelectAll.value
                }

                if (bindEdit.value != edit) {
                    bindEdit.value = edit // 编辑状态设置
                }

                // Reassigning only after a click redraws the rows whose checkboxes were just
                // cleared.
                if (isClick) {
                    bindUserLetterData.value = bindUserLetterData.value // 刷新Adapter
                }

                if (edit) { // 编辑时禁用分页加载
                    bindUserLetterLoadMoreEnable.value = false
                } else {
                    bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
                }
            }

            1 -> {
                var edit = bindSystemEdit.value == true
                if (isClick) {
                    edit = !edit // 修改编辑状态
                    bindSystemEdit.value = edit
                    if (!edit) { // 编辑状态修改成取消时需要清空选择
                        systemEditMap.clear()
                        bindSystemSelectAll.value = false
                        bindSelectAll.value = false // 全选按钮状态修改
                        bindSystemData.value?.run {
                            forEach {
                                if (it.bindSelect.value == true) {
                                    it.bindSelect.value = false
                                }
                            }
                        }
                    }
                } else {
                    bindSelectAll.value = bindSystemSelectAll.value
                }

                if (bindEdit.value != edit) {
                    bindEdit.value = edit // 编辑状态设置
                }

                if (isClick) {
                    bindSystemData.value = bindSystemData.value // 刷新Adapter
                }

                if (edit) { // 编辑时禁用分页加载
                    bindSystemLoadMoreEnable.value = false
                } else {
                    bindSystemLoadMoreEnable.value = systemCanLoadMore
                }
            }
        }
        // Runs last so it sees the updated edit flag. Example: a system tab with one row, edit
        // clicked; edit becomes true, then this sets bindEdit and bindSystemEdit back to false and
        // clears the title.
        updateRightTitle()
    }

    /**
     * Ignores a tap on the current tab. Otherwise it switches tabs and calls updateEdit without a
     * click, which resyncs the shared flags.
     */
    private fun updateTabPos(position: Int) {
        if (bindTabPos.value != position) {
            bindTabPos.value = position
            updateEdit()
        }
    }

    /**
     * Example: tab 2 with 3 conversations while editing shows the accomplished text. With 1
     * conversation, both edit flags are cleared and the title is emptied.
     */
    private fun updateRightTitle() {
        if (bindTabPos.value != 0) {
            val list = when (bindTabPos.value) {
                1 -> bindSystemData.value
                2 -> bindUserLetterData.value
                else -> null
            }
            if ((list?.size ?: 0) > 1) {
                bindRightTitle.value =
                    if (bindEdit.value == true) (AppContextHolder.context()
                        ?.getString(com.live.bw.R.string.dialog_accomplished) ?: "") else (AppContextHolder.context()
                        ?.getString(com.live.bw.R.string.edit) ?: "")
            } else {
                bindEdit.value = false
                when (bindTabPos.value) {
                    1 -> bindSystemEdit.value = false // 编辑状态设置
                    2 -> bindPrivateEdit.value = false // 编辑状态设置
                }
                bindRightTitle.value = ""
            }
        } else {
            bindRightTitle.value = ""
        }
    }

    /**
     * When not everything is selected, it checks every row and adds each bean with isSelect false,
     * so none are removed. When everything is already selected, it clears all rows through
     * systemSelectNone.
     */
    private fun systemSelectAll() {
        if (bindSystemSelectAll.value != true) { // 当前未全选状态
            // 获取数据列表并全部设为选择状态
            bindSystemData.value?.forEach {
                if (it.bindSelect.value != true) {
                    it.bindSelect.value = true
                }

                doSystemSelectOrRemove(it.info, false)
            }
            bindSystemSelectAll.value = true
            bindSelectAll.value = true
        } else { // 当前已经全选状态，反选当前全部
            systemSelectNone()
        }
    }

    /**
     * Clears every checkbox, the whole map and both select-all flags together, leaving no partial
     * state.
     */
    internal fun systemSelectNone() {
        // 获取数据列表并全部设为取消选择状态
        bindSystemData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.value = false
            }
        }
        systemEditMap.clear()
        bindSystemSelectAll.value = false
        bindSelectAll.value = false
    }

    /**
     * Tab 0 has no select-all.
     */
    private fun selectAll() {
        when (bindTabPos.value) {
            1 -> {
                systemSelectAll()
            }

            2 -> {
                userLetterSelectAll()
            }
        }
    }

    /**
     * Same two-way behavior as systemSelectAll, applied to conversations keyed by uid.
     */
    private fun userLetterSelectAll() {
        if (bindUserLetterSelectAll.value != true) { // 当前未全选状态
            // 获取数据列表并全部设为选择状态
            bindUserLetterData.value?.forEach {
                if (it.bindSelect.value != true) {
                    it.bindSelect.value = true
                }
                doUserLetterSelectOrRemove(it.info, false)
            }
            bindUserLetterSelectAll.value = true
            bindSelectAll.value = true
        } else { // 当前已经全选状态，反选当前全部
            userLetterSelectNone()
        }
    }

    /**
     * Resets conversation checkboxes, userLetterEditMap and both select-all flags together.
     */
    internal fun userLetterSelectNone() {
        // 获取数据列表并全部设为取消选择状态
        bindUserLetterData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.value = false
            }
        }
        userLetterEditMap.clear()
        bindUserLetterSelectAll.value = false
        bindSelectAll.value = false
    }

    /**
     * Ends a system-list load. The status becomes 2 for an empty list or 4 otherwise, both
     * spinners stop, and the title is rechecked because the row count may have changed.
     */
    internal fun closeSystemState() {
        bindSystemRvStatus.value =
            if ((bindSystemData.value?.size ?: 0) == 0) 2 else 4
        bindSystemRefreshState.value = false
        bindSystemLoadMore.value = false
        updateRightTitle()
    }

    /**
     * Same wrap-up for the notice list, using the notice data and flags.
     */
    internal fun closeState() {
        bindNoticeRvStatus.value =
            if ((bindNoticeData.value?.size ?: 0) == 0) 2 else 4
        bindNoticeRefreshState.value = false
        bindNoticeLoadMore.value = false
        updateRightTitle()
    }

    /**
     * Same wrap-up for the conversation list.
     */
    internal fun closeUserLetterState() {
        bindUserLetterRvStatus.value =
            if ((bindUserLetterData.value?.size ?: 0) == 0) 2 else 4
        bindUserLetterRefreshState.value = false
        bindUserLetterLoadMore.value = false
        updateRightTitle()
    }

    /**
     * Removes the row by letterId, then always reassigns and runs closeSystemState, so even a miss
     * redraws and recomputes the status and title.
     */
    fun removeSysNotice(notice: NoticeBean) {
        val findItem = bindSystemData.value?.find { it.info.letterId == notice.letterId }
        if (findItem != null) {
            bindSystemData.value?.remove(findItem)
        }
        bindSystemData.value = bindSystemData.value
        closeSystemState()
    }

    /**
     * Notice list reference, held under the same lint suppression as the other swipe lists.
     */
    @SuppressLint("StaticFieldLeak")
    var mNoticeRv: SwipeMenuRecyclerView? = null

    /*******************初始化请求******************************/
    private fun changeNoticeRead(data: NoticeBean) {
        // Posts only the noticeId. The bean itself and this ViewModel are also handed to the
        // request object.
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/changeNoticeRead"
        val root = HeaderManager.create()
        root["noticeId"] = data.noticeId
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            changeNoticeReadRequest(
                false,
                this,
                loadingText,
                json,
                url,
                true,
                data,
                this,
            )
        )
    }

    /**
     * Parses a fixed comma-separated id string into Longs with ParseUtils.parseLong and posts them
     * to changeLetterStatusById with status 0.
     */
    fun testSystemMsg() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/changeLetterStatusById"

        val root = HeaderManager.create()
        val list: ArrayList<Long> = arrayListOf()
        val ids = "33174,33175,33176,33177,33178,33179,33180,33181,33182,33183,33184,33185,33186,33187,33188,33189,33190,33191,33192,33193,33194,33195,33196,33197,33198,33199,33200,33201,33202,33203,33204,33205,33206,33207,33208,33209"
        val split = ids.split(",")
        split.forEach {
            list.add(ParseUtils.parseLong(it))
        }
        root["letterIdList"] = list
        root["status"] = 0

        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            TestSystemMsgRequest(
                false,
                this,
                loadingText,
                json,
                url,
                true,
            )
        )
    }

    /**
     * Read and delete call for system letters. Letter ids are collected with nulls skipped and
     * sent with status; callers pass 1 to mark read and 2 to delete. isEdit is passed both as the
     * first argument and again later, and the request object also receives infos, status,
     * isRequest and isSingle.
     */
    fun systemMsgReadOrDelete(
        infos: ArrayList<NoticeBean>,
        status: Int = 1,
        isRequest: Boolean = false,
        isEdit: Boolean = false,
        isSingle: Boolean = false,
    ) {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/changeLetterStatusById"

        val root = HeaderManager.create()
        val list: ArrayList<Long> = arrayListOf()
        infos.forEach {
            it.letterId?.let { id ->
                list.add(id)
            }
        }
        root["letterIdList"] = list
        root["status"] = status

        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            systemMsgReadOrDeleteRequest(
                isEdit,
                this,
                loadingText,
                json,
                url,
                true,
                this,
                status,
                infos,
                isRequest,
                isEdit,
                isSingle,
            )
        )
    }

    /**
     * Fetches a page of system letters, sending systemTimestamp as sendTime.
     */
    fun getSystemLetter() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/getSystemLetter"

        val root = HeaderManager.create()
        root["sendTime"] = systemTimestamp
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            getSystemLetterRequest(
                false,
                this,
                loadingText,
                json,
                url,
                false,
                this,
                this,
            )
        )
    }

    /**
     * Sends the other users' uids to changeLetterStatusByOtherUid, so entries are addressed per
     * counterpart, not per letter. Unlike the system variant, isEdit is also passed in the
     * position where that call passes true.
     */
    fun userLetterReadOrDelete(
        infos: ArrayList<UserLetterInfo>,
        status: Int = 1,
        isRequest: Boolean = false,
        isEdit: Boolean = false,
        isSingle: Boolean = false,
    ) {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/changeLetterStatusByOtherUid"

        val root = HeaderManager.create()
        val list: ArrayList<Long> = arrayListOf()
        infos.forEach {
            it.uid?.let { id ->
                list.add(id)
            }
        }
        root["otherUidList"] = list
        root["status"] = status

        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            userLetterReadOrDeleteRequest(
                isEdit,
                this,
                loadingText,
                json,
                url,
                isEdit,
                this,
                status,
                infos,
                isRequest,
                isEdit,
                isSingle,
            )
        )
    }

    /**
     * Posts only the HeaderManager base body, with nothing added.
     */
    fun getUnreadNum() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/getUnreadNum"

        val root = HeaderManager.create()
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            getUnreadNumRequest(
                false,
                this,
                loadingText,
                json,
                url,
                false,
                this,
            )
        )
    }

    /**
     * Fetches a page of notices, sending noticeTimestamp as sendTime.
     */
    fun getNotice() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/getNotice"

        val root = HeaderManager.create()
        root["sendTime"] = noticeTimestamp
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            getNoticeRequest(
                false,
                this,
                loadingText,
                json,
                url,
                false,
                this,
                this,
            )
        )
    }

    /**
     * Fetches a page of conversations, sending userLetterTimestamp as sendTime.
     */
    fun getUserLetter() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/getUserLetter"

        val root = HeaderManager.create()
        root["sendTime"] = userLetterTimestamp
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            getUserLetterRequest(
                false,
                this,
                loadingText,
                json,
                url,
                false,
                this,
                this,
            )
        )
    }

    /**
     * Fetches a page of chat history with the current counterpart, sending
     * userLetterDetailTimestamp as sendTime.
     */
    fun getUserLetterInfo() {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/message/getUserLetterInfo"
        val root = HeaderManager.create()
        root["sendTime"] = userLetterDetailTimestamp
        root["otherUid"] = otherUserInfo?.uid // 对方的uid
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            getUserLetterInfoRequest(
                false,
                this,
                loadingText,
                json,
                url,
                false,
                this,
                this,
            )
        )
    }

    /**
     * The content goes both into the body and to the request object.
     */
    private fun doSendLetterApi(content: String) {
        val url = CoroutineUtils.baseUrl() +
                "/center-client/live/letter"

        val root = HeaderManager.create()
        root["destUid"] = otherUserInfo?.uid
        root["content"] = content
        val loadingText = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(root)
        NetRequestUtils.launchRequest(
            this,
            doSendLetterApiRequest(
                false,
                this,
                loadingText,
                json,
                url,
                true,
                this,
                content,
            )
        )
    }

    fun sendMsg() {
        // The trim predicate drops every leading or trailing character with a code up to the
        // space, so tabs and newlines are removed too.
        val inputMessage = bindMsgContent.value.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(inputMessage)) return

        doSendLetterApi(inputMessage)
    }
}
