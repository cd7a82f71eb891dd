/*
 * Runs the app's main tabbed screen: initView builds the bottom-bar tab list from
 * CommonApp.tabList and switches fragments whenever the view model's selected position changes.
 * Each tab fragment is created once in fl_main and later only hidden or shown. At start the screen
 * either asks for notification permission or creates a DialogQueue. The version check, the notice
 * request and the first-deposit offer then each move that queue on with showNext. It also cleans
 * up leftover live state found in shared preferences: PK mixed streams, an unstopped broadcast and
 * a joined IM group. On destroy it clears the floating live window state.
 */
package live.kotlin.code.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import permission.PermissionRequest
import com.apkfuns.logutils.LogUtils
import com.live.fox.ui.MainActivity
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.HotGameSelectListener
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlHelper
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.databinding.MainActivityNewBinding
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.DialogQueue
import com.live.fox.manager.SessionManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeDialog
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.utils.BarUtils
import com.live.fox.utils.CommonUtils
import com.live.fox.utils.PlayMethodUtils
import com.live.fox.utils.SharedPrefs
import com.live.fox.utils.StatusBarUtil
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.request.GetRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter

import live.kotlin.code.base.BaseActivity
import live.kotlin.code.ui.homegame.GameFragment
import live.kotlin.code.ui.homeprofile.ProfileFragment
import live.kotlin.code.viewmodel.MainViewModel

import org.json.JSONObject

import api.CommonApi
import http.HeaderManager

import app.AppContextHolder

import config.AppConfig
import appconfig.RefreshHeaderCreator

import cache.ResourceCache

import config.ApiConfig

import dialog.NotificationDialog

import home.ActivityFragment
import home.HomeFragment

import com.lzy.okgo.model.Response

import livelist.LiveFragment

import loader.GiftLoader
import loader.LevelLoader
import loader.VipLoader

import androidx.core.app.NotificationManagerCompat

import permission.OpenLivePermissionCallback

import recharge.FirstDepositDialog

import session.AppSession
import session.LiveSession

import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListenerAdapter

import update.UpdateState

/**
 * Subclasses supply showStartupDialogs and checkVersion; tab switching, startup dialogs and live
 * cleanup are handled here.
 */
abstract class CommonMainNew(
) : BaseActivity<MainActivityNewBinding>(R.layout.main_activity_new), HotGameSelectListener {


    /**
     * Assigned at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MainViewModel
    /**
     * Each tab fragment is created on its first selection and stays attached afterwards, so null
     * means that tab has never been opened.
     */
    var homeFragment: HomeFragment? = null
    var liveFragment: LiveFragment? = null
    var gameFragment: GameFragment? = null
    var profileFragment: ProfileFragment? = null
    var activityFragment: ActivityFragment? = null
    /**
     * Taken from the launch intent's "page" extra; a value of 4 makes the next back press finish
     * at once, and every back press resets it to DEFAULT_INDEX.
     */
    private var pageIndex: Int = DEFAULT_INDEX
    /**
     * True when initView showed the notification prompt; in that case no DialogQueue is created
     * and showStartupDialogs is not called.
     */
    private var notificationShowing = false
    /**
     * Read from the "close_notice_key" extra; when true, fetchNotice sends no request.
     */
    private var closeNoticeKey = false
    /**
     * The startup steps (version check, notice, first deposit) each end by queueing a dialog or
     * calling showNext on this queue.
     */
    var dialogManager: DialogQueue? = null
    /**
     * Filled in initView; selectGameTab reads it to see whether a game tab was kept.
     */
    private val tabs = ArrayList<TabBean>()
    val progressListener: ProgressListener = ProgressListener()
    val popupListener: DialogClickListener = DialogClickListener(this)
    class DialogClickListener(private val mainNew: CommonMainNew) : OnButtonClickListener {
        override fun onButtonClick(clickType: Int) {
            // Only click type 1 clears the upgrade flag and tells the queue the dialog is gone;
            // any other type is just logged.
            if (clickType == 1) {
                UpdateState.isUpgrading = false
                mainNew.dialogManager?.onDialogDismissed()
            }
            LogUtils.d("更新弹框点击按钮====$clickType")
        }
    }

    abstract fun showStartupDialogs()

    /** Asks the server for a newer app version; calls onVersionCheckDone when it has the answer. */
    abstract fun checkVersion()

    /** Set to start without the version check. */
    var skipVersionCheck = false

    /** The version check is over: the startup dialogs may go on. */
    fun onVersionCheckDone() {
        // dialogManager is null until initView creates it, so a call before then does nothing.
        dialogManager?.showNext()
    }

    override fun initData() {
        // The session and the IM connection start only for a logged-in user.
        if (UserManager.getInstance().isLogin()) {
            SessionManager.start()
            AppIMManager.ins().connectIM(ImConnectCallback(this))
        }

    }

    override fun initView() {
        mViewModel = ofScopeActivity(MainViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        val baseInfo = AppSession.baseInfo
        // This sets the default header for SmartRefreshLayouts built afterwards, and it runs
        // before selectTab creates the first fragment.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
            RefreshHeaderCreator(
                this,
                15
            )
        )
        // Footer texts: the loading string while loading, and an empty string when there is
        // nothing more to load.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        var isShowed = false
        val appContext = applicationContext
        val managerCompat = NotificationManagerCompat.from(appContext)
        val enabled = managerCompat.areNotificationsEnabled()
        // The prompt shows only when notifications are off and this flag is still false; nothing
        // in this class writes the flag.
        isShowed = SharedPrefs.getInstance().getBoolean("notification is showed", false)
        if (!enabled && !isShowed) {
            //未开启通知推送，直接弹框处理
            notificationShowing = true
            NotificationDialog().show(supportFragmentManager, "notification dialog")
        }
        if (intent != null) {
            // A missing extra leaves page at DEFAULT_INDEX and closeNoticeKey at false.
            pageIndex = intent.getIntExtra("page", DEFAULT_INDEX)
            closeNoticeKey = intent.getBooleanExtra("close_notice_key", false)
        }
        updateStatusBar(true)
        mViewModel.bindAnchorShow.setValue(AppConfig.anchorShow)
        // 动态订阅tab
        var index = 0
        // temp is the same list object as tabs, so selectGameTab sees the list built here.
        var temp = tabs
        for (curT in CommonApp.tabList) {
            LogUtils.d("Tabinfo sort： $index  ${curT.tagName}")
            if(index<4){
                when (curT.code) {
                    "activity" -> {
                        temp.add(curT)
                    }
                    "game" -> {
                        temp.add(curT)
                    }
                    "my" -> {
                        temp.add(curT)
                        CommonApp.mineTabIndex = index
                    }
                    "home" -> {
                        // Home always goes to the front of the list. mineTabIndex keeps the
                        // position in CommonApp.tabList, where the follows screen reads it. For
                        // example, [home, live, game, my, activity] gives [home, live, game, my],
                        // and activity is dropped at index 4.
                        temp.add(0,curT)
                    }
                    "live" -> {
                        temp.add(curT)
                    }
                }
            }
            index++
        }
        // The game tab's position in the built list, which the tab bar's positions index.
        CommonApp.gameTabIndex = temp.indexOfFirst { it.code == "game" }
        mViewModel.bindTabList.setValue(temp)
        // Each position is mapped back to a tab code; a position outside the list gives an empty
        // code, which selectTab ignores.
        mViewModel.bindTabSelectPos.observe(this) {
            selectTab(temp.getOrNull(it)?.code ?: "")

        }
        // Opens the first kept tab, which is home whenever home is among the first four source
        // entries.
        selectTab(temp.getOrNull(0)?.code ?: "")
        if (!notificationShowing) {
            // Created only when the notification prompt is not showing, before any startup dialog
            // is requested.
            dialogManager = DialogQueue(requireActivity())
            showStartupDialogs()
        }
        // Leftover PK mixing state: the mixed stream is cancelled for both the stored uid and
        // pkUid, and MergeStreamCallback clears these preferences when the server answers 0.
        if (SharedPrefs.getInstance("pkhunliu").contains("uid")) {
            val bigAnchorId = SharedPrefs.getInstance("pkhunliu").getString("uid")
            val smallAnchorId = SharedPrefs.getInstance("pkhunliu").getString("pkUid")
            sendCancelMixStream(bigAnchorId)
            sendCancelMixStream(smallAnchorId)
        }
        // A stored liveId makes the server get a stop request when anchorId is non-empty; toLong
        // throws NumberFormatException for non-numeric text.
        if (SharedPrefs.getInstance("liveforanchor").contains("liveId")) {
            val anchorId = SharedPrefs.getInstance("liveforanchor").getString("anchorId")
            val liveId = SharedPrefs.getInstance("liveforanchor").getString("liveId")
            if (!TextUtils.isEmpty(anchorId)) notifyAnchorStopLive(
                anchorId.toLong(),
                liveId
            )
        }
        // Also leaves any IM group recorded under "enterRoom", whether or not the user is logged
        // in.
        exitLiveGroup()
    }

    private fun notifyAnchorStopLive(anchorId: Long, liveId: String) {
        // Integer.parseInt throws NumberFormatException for a non-numeric liveId, before any
        // request is built.
        val liveIdValue = Integer.parseInt(liveId)
        val callback = StopLiveCallback(liveId)
        val url = UrlHelper.appendBaseUrl(java.lang.StringBuilder(), "/live-client/live/stop")
        val params = HeaderManager.getCommonParams()
        params["anchorId"] = anchorId
        params["liveId"] = liveIdValue
        params["isKick"] = false
        HeaderManager.post("", url, params, callback)
    }

    private fun exitLiveGroup() {
        // Leaves the IM group only when "enterRoom" holds a liveId; nothing is removed from those
        // preferences here.
        if (SharedPrefs.getInstance("enterRoom").contains("liveId")) AppIMManager.ins()
            .loginOutGroup(
                SharedPrefs.getInstance("enterRoom").getString("liveId")
            )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_open_live -> {
                // 5秒内重复点击不处理
                val currentTime = System.currentTimeMillis()
                val lastTime = CommonUtils.lastOpenLiveClickTime
                val interval = currentTime - lastTime
                val isFastClick: Boolean
                // The stamp is updated only on an accepted click, so the 5000 ms window counts
                // from that click. For example, with a click accepted at 10000, a click at 13000
                // gives 3000 and is ignored, while one at 15500 gives 5500 and is accepted.
                if (lastTime != 0L && 0L < interval && interval < 5000L) {
                    isFastClick = true
                } else {
                    CommonUtils.lastOpenLiveClickTime = currentTime
                    isFastClick = false
                }
                if (isFastClick) return

                // The camera and microphone permissions are requested only after the login check
                // passes; OpenLivePermissionCallback gets the result.
                if (UserManager.getInstance().checkLogin(this)) {
                    val permissions = arrayOf<String>(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
                    PermissionRequest(this)
                        .permission(
                            *permissions
                        ).request(OpenLivePermissionCallback(this, 22))
                }
            }
        }
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with resultCode 555 are passed on to the profile fragment.
        if (resultCode == 555) {
            profileFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onBackPressed() {
        // Page 4 from the launch intent skips the double-press check and finishes at once.
        if (4 == pageIndex) {
            finish()
        } else {
            // 2秒内再次按返回键退出
            val currentTime = System.currentTimeMillis()
            val lastTime = CommonUtils.lastBackPressTime
            val isDoubleBack: Boolean
            // For example, a press at 1000 stores the time and shows the toast; a second press at
            // 2500 gives 1500, which is under 2000, so the screen finishes.
            if (lastTime != 0L && currentTime - lastTime < 2000L) {
                isDoubleBack = true
            } else {
                CommonUtils.lastBackPressTime = currentTime
                isDoubleBack = false
            }
            if (isDoubleBack) {
                // Before finishing, an open floating live window is closed, the IM group is left
                // and the heartbeat is stopped.
                if (LiveSession.isShowFloatWindow) {
                    addToWindow(false)
                    LiveSession.isInLiveRoom = false
                    exitLiveGroup()
                    ApiConfig.stopHeartbeat()
                }

                finish()
            } else {
                ToastUtils.showShort(getString(R.string.retryProgress))
            }
        }
        // Reset on every press, so page 4 affects only the first back press.
        pageIndex = DEFAULT_INDEX
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity finishes right after super.onCreate when this app-wide flag is set.
        if (CommonApp.finishMainOnCreate) {
            finish()
            return
        }
    }
    private fun sendCancelMixStream(
        hunliuUid: String?
    ) {
        // An empty uid sends nothing.
        if (PlayMethodUtils.isEmpty(hunliuUid)) {
            return
        }
        // Normalises the uid through a Long, so "007" becomes "7". A non-numeric uid throws
        // NumberFormatException here.
        val zegoStreamId = hunliuUid!!.toLong().toString()
        var requestParam: JSONObject? = null
        if (!zegoStreamId.isEmpty()) {
            try {
                val para = JSONObject()
                para.put("app_id", null)
                para.put("interface", "mix_streamv2.cancel_mix_stream")
                para.put("mix_stream_session_id", zegoStreamId)
                para.put("output_stream_id", zegoStreamId)
                val interfaceName = JSONObject()
                interfaceName.put("interfaceName", "Mix_StreamV2")
                interfaceName.put("para", para)
                // The request nests the cancel parameters as interface → para; the session id and
                // the output stream id are both the uid.
                requestParam = JSONObject()
                // timestamp and eventId are both the current time in whole seconds.
                requestParam.put("timestamp", System.currentTimeMillis() / 1000)
                requestParam.put("eventId", System.currentTimeMillis() / 1000)
                requestParam.put("interface", interfaceName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (requestParam == null) {
            return
        }
        // A call count of 1 allows exactly one attempt; see MergeStreamCallback.
        sendMergeStream(1, requestParam.toString())
    }

    /**
     * bCallNum and requestParam are passed to the callback so that it can resend the same JSON
     * with a lower count.
     */
    private fun sendMergeStream(bCallNum: Int, requestParam: String) {
        val callback = MergeStreamCallback(bCallNum, requestParam, this)
        val url = UrlHelper.appendBaseUrl(
            java.lang.StringBuilder()
            , "/live-recreation/pk/merge/stream"
        )
        val params = HeaderManager.getCommonParams()
        params["mergeMapJson"] = requestParam
        HeaderManager.post("", url, params, callback)
    }

    private class MergeStreamCallback(
        private val bCallNum: Int,
        private val requestParam: String,
        private val mainNew: CommonMainNew
    ) : JsonCallback<String>() {

        override fun onSuccess(code: Int, msg: String, o: String?) {
            if (code == 0) {
                // A result of "0" counts as success and clears the stored PK uids. Any other value
                // lowers bCallNum by one and resends while the count is above DEFAULT_INDEX.
                // Starting from 1, the count becomes 0, so nothing is resent.
                if (Integer.parseInt(o!!) == 0) {
                    SharedPrefs.getInstance("pkhunliu").clear()
                } else {
                    var call = bCallNum
                    call -= 1
                    LogUtils.d("sendPkRsp1 : $call")
                    if (call > DEFAULT_INDEX) {
                        LogUtils.d("sendPkRsp2 : $call")
                        mainNew.sendMergeStream(
                            call,
                            requestParam
                        )
                    }
                }
            }
        }
    }

    class ProgressListener : OnDownloadListenerAdapter() {
        override fun downloading(fileSize: Int, downLoadPro: Int) {
            // The percentage is worked out in double and then cut to an Int; 512 of 2048 gives 25.
            // A fileSize of 0 gives Infinity, which toInt turns into Int.MAX_VALUE, or NaN for
            // 0/0, which becomes 0.
            val percent = ((downLoadPro.toDouble() / fileSize) * 100.0).toInt()
            LogUtils.d(
                "更新弹框进度==当前进度==" + percent + " ++tvPercent++ " + percent + "%"
            )
        }
    }

    override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when a floating live window is open: it clears both live flags, leaves the
        // current live's IM group and the stored "enterRoom" group, and stops the heartbeat.
        if (LiveSession.isShowFloatWindow) {
            LiveSession.isShowFloatWindow = false
            LiveSession.isInLiveRoom = false
            LiveSession.currentLive?.let {
                AppIMManager.ins().loginOutGroup(it.liveId.toString())
            }
            exitLiveGroup()
            ApiConfig.stopHeartbeat()
        }
    }
    override fun onResume() {
        super.onResume()
        // homeFragment is set only once the home tab has been selected. Without it, each resume
        // relaunches the app and ends the process.
        if (homeFragment == null) {
            doStartApplicationWithPackageName()
        }
        AppContextHolder.setTopActivity(this)
        if (UserManager.getInstance().isLogin()) {
            // Gifts, levels and VIP data are loaded only when the cache holds none of that kind.
            if (ResourceCache.getInstance().getGiftCount() == 0) {
                GiftLoader.Holder.instance.load()
            }
            if (ResourceCache.getInstance().getLevelCount() == 0) {
                LevelLoader.getInstance().load()
            }
            if (ResourceCache.getInstance().getVipCount() == 0) {
                VipLoader.Holder.instance.load()
            }
            // The live path configuration is requested again on every resume while the user is
            // logged in.
            getLiveHttpPort(UserManager.getInstance().user.uid)
        }
    }
    private fun getLiveHttpPort(uid: Long) {
        val callback = LivePathCallback()
        // The uid goes into the query string, with the common headers added below.
        val url = ApiConfig.getBaseUrl() + "/config-client/liveConfig/livePathConfig?uid=" + uid
        val headers = HeaderManager.getHeaders()
        val request: GetRequest<String> = UrlHelper.createGet(url, "")
        request.headers(headers)
        request.execute(callback)
    }

    private fun doStartApplicationWithPackageName() {
        // 通过包名获取当前应用启动入口Activity
        val context = AppContextHolder.getContext()
        if (context != null) {
            val packageManager = context.packageManager
            // The launch intent gets CLEAR_TOP and NEW_TASK, so the start from a non-activity
            // context opens a fresh task at the entry activity.
            var intent = packageManager?.getLaunchIntentForPackage(context.packageName);
            if (intent != null) {
                // 设置Intent 为其添加标记
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Ends the whole process right after the relaunch request.
            Runtime.getRuntime().exit(0)
        }
    }
    override fun onHotGameSelected(hotGame: HotGameBean?) {
        if (UserManager.getInstance().checkLogin(this)) {
            // On Google Play builds with games turned off, the shop opens in place of the game
            // page.
            if (AppConfig.isForGooglePlay && !AppSession.isGameEnabled) {
                ShopActivity.start(this)
            } else {
                updateStatusBar(true)
                showGameFragment()
                gameFragment!!.showHotGame(hotGame)
            }
        }
        // Runs even when the login check above fails; selectGameTab repeats that check itself.
        selectGameTab()
    }
    private fun selectGameTab() {
        var gameExist = tabs.any { it.code == "game" }

        if (gameExist) {
            if (UserManager.getInstance().checkLogin(this)) {
                // The new position goes to the observer set up in initView, which maps
                // gameTabIndex back to "game". showGameFragment then reuses the existing fragment.
                mViewModel.bindTabSelectPos.setValue(CommonApp.gameTabIndex)
            }
        }
    }
    private fun showGameFragment() {
        var ft  = supportFragmentManager.beginTransaction()
        // The game fragment is added to fl_main only on first use and reused afterwards.
        if (gameFragment == null) {
            gameFragment = GameFragment(false)
            ft.add(R.id.fl_main, gameFragment!!)
        }
        switchFragment(ft, gameFragment)
    }

    /**
     * Every created tab fragment is hidden and the chosen one shown in a single transaction, so
     * the fragments keep their state between switches.
     */
    private fun switchFragment(transaction: FragmentTransaction, fragment: Fragment?) {
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (liveFragment != null) {
            transaction.hide(liveFragment!!)
        }
        if (gameFragment != null) {
            transaction.hide(gameFragment!!)
        }
        if (profileFragment != null) {
            transaction.hide(profileFragment!!)
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment!!)
        }
        // The target must be non-null; the callers pass a fragment they have just ensured exists.
        transaction.show(fragment!!)
        transaction.commit()
    }

    private fun selectTab(code: String) {
        when (code) {
            "home" -> {
                updateStatusBar(true)
                var ft = supportFragmentManager.beginTransaction()
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    ft.add(R.id.fl_main, homeFragment!!)
                }
                switchFragment(ft, homeFragment)
            }
            "live" -> {
                if (UserManager.getInstance().checkLogin(this)) {
                    updateStatusBar(true)
                    var ft = supportFragmentManager.beginTransaction()
                    if (liveFragment == null) {
                        liveFragment = LiveFragment()
                        ft.add(R.id.fl_main, liveFragment!!)
                    }
                    switchFragment(ft, liveFragment)
                }
            }
            "activity" -> {
                if (UserManager.getInstance().checkLogin(this)) {
                    updateStatusBar(true)
                    var ft = supportFragmentManager.beginTransaction()
                    if (activityFragment == null) {
                        activityFragment = ActivityFragment()
                        ft.add(R.id.fl_main, activityFragment!!)
                    }
                    switchFragment(ft, activityFragment)
                }
            }
            "game" -> {
                if (UserManager.getInstance().checkLogin(this)) {
                    if (AppConfig.isForGooglePlay && !AppSession.isGameEnabled) {
                        ShopActivity.start(this)
                    } else {
                        updateStatusBar(true)
                        showGameFragment()
                    }
                }
            }
            "my" -> {
                if (UserManager.getInstance().checkLogin(this)) {
                    // The profile tab is the only one that calls updateStatusBar with false.
                    updateStatusBar(false)
                    var ft = supportFragmentManager.beginTransaction()
                    if (profileFragment == null) {
                        profileFragment = ProfileFragment()
                        ft.add(R.id.fl_main, profileFragment!!)
                    }
                    switchFragment(ft, profileFragment)
                }
            }
            else -> {}
        }
    }
    /**
     * The status bar is made transparent and translucent, then gets the given light-mode flag.
     */
    private fun updateStatusBar(light: Boolean) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setTranslucent(this, true)
        StatusBarUtil.setStatusBarLightMode(
            this,
            light
        )
    }
    companion object {
        /**
         * Used as the default page and as the zero in success-code and size checks.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun startMainActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun startMainActivityAtPage(
            context: Context,
            position: Int
        ) {
            // Sets the isJumpToMain flag and puts the page number in the "page" extra, which
            // initView reads into pageIndex.
            LiveSession.isJumpToMain = true
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("page", position)
            context.startActivity(intent)
        }
    }

    fun fetchNotice() {
        // With closeNoticeKey false, the notice request is sent. Every reply moves the dialog
        // queue on at least once.
        if (!closeNoticeKey) CommonApi.Holder.instance.getAppNotice(object : JsonCallback<String>() {
            override fun onSuccess(
                code: Int,
                msg: String,
                o: String?
            ) {
                if (isFinishing || o == null) return
                // Success requires code 0 and a non-empty body, and marks the notice as shown in
                // "appnotice" before anything else.
                if (code == DEFAULT_INDEX && !TextUtils.isEmpty(o)) {
                    SharedPrefs.getInstance("appnotice")
                        .put("isShown", true)
                    // After the state has been saved, no dialog can be shown, so the queue just
                    // moves on.
                    if (supportFragmentManager.isStateSaved) {
                        dialogManager?.showNext()
                        return
                    }
                    val bean = CommonUtils.fromJson(NoticeBean::class.java, o)
                        ?: return
                    // Notice slot: a non-empty configAppNoticeList queues a NoticeDialog;
                    // otherwise showNext is called.
                    if (bean.configAppNoticeList != null && bean.configAppNoticeList.size > DEFAULT_INDEX) {
                        val noticeDialog = NoticeDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("DATA", bean)
                        noticeDialog.arguments = bundle
                        dialogManager!!.addDialog(noticeDialog, "web view dialog")
                    } else dialogManager!!.showNext()
                    // First-deposit slot: firstRecharge equal to 1 queues a FirstDepositDialog;
                    // otherwise showNext is called again.
                    if (bean.firstRecharge == 1) {
                        val firstDepositDialog = FirstDepositDialog()
                        dialogManager!!.addDialog(firstDepositDialog, "FirstDepositDialog")
                    } else {
                        dialogManager!!.showNext()
                    }
                } else dialogManager?.showNext()
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                // A failed request also moves the queue on, so a network error does not stop the
                // later startup dialogs.
                dialogManager?.showNext()
            }
        })
    }

}
