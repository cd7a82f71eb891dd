/*
 * Runs the free wheel and the coin wheel screens: onClick turns view taps into LiveData toggles,
 * dialogs, screen starts or network requests. Every request function builds a header parameter map
 * with HeaderManager, turns it into JSON with Gson and launches a request object through
 * NetRequestUtils, passing this view model to it. Shared state ties the steps together. The
 * current wheel LiveData and curTimeConfig feed the play requests. The two private click flags,
 * once dealPlayRouleError clears them, block later list reloads for that wheel for the life of
 * this instance.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import com.live.fox.R
import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.data.entity.BigSpinTimesConfig
import com.live.fox.ui.dialog.CommonDialogs
import com.live.fox.ui.dialog.ErrorTipDialog
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.ToastUtils
import config.CoroutineUtils
import http.HeaderManager
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.dialog.BigSpinRecordsDialog
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity
import live.kotlin.code.net.XmAppException
import androidx.lifecycle.MutableLiveData
import net.NetRequestUtils
import json.GsonHolder
import util.RouletteListUtils

/**
 * The lifecycle owner is held only through a WeakReference and handed to BaseViewModel; activity
 * lookups below go through getActivity() and may yield null.
 */
class BigSpinViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /**
     * Sent as "liveId" in both play requests; it stays null until a caller sets it.
     */
    var mLiveId: Long? = null
    /**
     * setFreeSpinData resets this to 0 and uses it to pick bindCurFreeSpin from the list through
     * RouletteListUtils.getItem.
     */
    var curFreeSpinIndex = 0 // 當前免费大转盘转動下标
    var curCoinSpinIndex = 0 // 金币大转盘转動下标
    var curTimesConfigIndex = 0 // 次数配置下标
    var firstCoinPay = true // 是否第一次下注
    /**
     * Both play functions set this to true before launching their request; the code shown never
     * sets it back to false.
     */
    var isPlaySpin = false // 是否在转动
    // 下注次数配置
    var curTimeConfig: BigSpinTimesConfig? = null
    // 下注金额配置
    var curCoinConfig: BigSpinCoinConfig? = null
    // 当前金币余额
    var curGoldCoin = 0.0

    //region components
    val bindDialogDismiss: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Selected tab: 0 is the free wheel, 1 is the coin wheel, and null until the first tab tap.
     */
    val bindTabPos: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    /**
     * onClick treats a null value as shown, so the first tap on the switch posts false.
     */
    val bindAnimShow: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Both popups are hidden together by a tap on either mask view.
     */
    val bindTimesPopShow: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val bindCoinsPopShow: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val bindShowTwoTab: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val bindShowOneTab: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val bindSpinRule: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * playFreeRoulette reads freeCountDate and rouletteId from this value; if it is null, both
     * parameters are null.
     */
    val bindCurFreeSpin: MutableLiveData<BigSpinEntity> by lazy { MutableLiveData<BigSpinEntity>() }

    val bindFreeSpinData: MutableLiveData<List<BigSpinEntity>> by lazy { MutableLiveData<List<BigSpinEntity>>() }

    val bindCoinSpinData: MutableLiveData<BigSpinCoinEntity> by lazy { MutableLiveData<BigSpinCoinEntity>() }

    /**
     * playGoldCoinRoulette reads rouletteId and freeCount from this value; freeCount decides
     * whether free turns or coins are used.
     */
    val bindCurCoinSpin: MutableLiveData<BigSpinEntity> by lazy { MutableLiveData<BigSpinEntity>() }

    val bindFreeSpinCountTip: MutableLiveData<String> by lazy { MutableLiveData<String>() }


    val bindFreeSpinTxtSize: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }

    val bindCoinSpinCountTip: MutableLiveData<String> by lazy { MutableLiveData<String>() }


    val bindCoinSpinTxtSize: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }

    // 余额
    val bindBalance: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 免费大转盘中奖通知
    val bindFreeWinPrize: MutableLiveData<BigSpinWinPrizeEntity> by lazy { MutableLiveData<BigSpinWinPrizeEntity>() }

    // 金币大转盘中奖通知
    val bindCoinWinPrize: MutableLiveData<BigSpinCoinWinPrizeEntity> by lazy { MutableLiveData<BigSpinCoinWinPrizeEntity>() }

    //endregion

    private var freeSpinCanClick = true
    /**
     * Both flags start true, and only dealPlayRouleError clears them. Once a flag is false, the
     * matching list request returns early and never reloads.
     */
    private var coinSpinCanClick = true


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // 规则
            R.id.ivRules -> {
                // The rule request is asked to show its loading state, because the user asked for
                // the rules.
                requestBigSpinRule(true)
            }
            // 转盘记录
            R.id.ivRecords -> {
                // The cast is nullable, so a cleared or missing activity simply skips showing the
                // records dialog.
                val activity = getActivity()?.get() as FragmentActivity?
                val supportFragmentManager = activity?.supportFragmentManager
                if (supportFragmentManager != null) {
                    BigSpinRecordsDialog().show(supportFragmentManager, "BigSpinRecordsDialogFragment")
                }
            }
            // dialog消失
            R.id.timesPopMask, R.id.timesPopMask1 -> {
                // Each popup is written only when it is currently shown, so observers of a hidden
                // popup get no extra false value.
                if (bindTimesPopShow.value == true) {
                    bindTimesPopShow.value = false
                }
                if (bindCoinsPopShow.value == true) {
                    bindCoinsPopShow.value = false
                }
            }
            // 动画开关
            R.id.ivAnimSwitch -> {
                // Null counts as on, so the sequence of values is false, true, false and so on.
                bindAnimShow.value = !(bindAnimShow.value ?: true)
            }
            // 下注次数
            R.id.tvTimes -> {
                // A null value counts as hidden, so the first tap opens the popup.
                bindTimesPopShow.value = !(bindTimesPopShow.value ?: false)
            }
            // 下注金币
            R.id.tvCoin -> {
                // Uses the same null-means-hidden toggle as the times popup.
                bindCoinsPopShow.value = !(bindCoinsPopShow.value ?: false)
            }
            // 切换免费tab
            R.id.freeSpinTabBtn -> {
                val pos = bindTabPos.value
                // A tap on the tab that is already selected does nothing, so the list does not
                // load twice; a null position always counts as a switch.
                if (pos == null || pos != 0) {
                    bindTabPos.value = 0
                    // Reloads the free list with loading shown. This is skipped without notice if
                    // freeSpinCanClick was cleared.
                    getRouletteFreeList(true)
                }
            }
            // 切换金币tab
            R.id.coinSpinTabBtn -> {
                val pos = bindTabPos.value
                if (pos == null || pos != 1) {
                    bindTabPos.value = 1
                    // Reloads the coin list with loading shown. This is skipped without notice if
                    // coinSpinCanClick was cleared.
                    getRouletteGoldCoinList(true)
                }
            }
            // 充值
            R.id.llCharge -> {
                val activity = getActivity()?.get() as FragmentActivity?
                if (activity != null) {
                    // The recharge screen opens only while the activity is still reachable.
                    RechargeNewActivity.start(activity)
                }
            }
        }
    }

    /**
     * 获取免费大转盘列表
     */
    private fun getRouletteFreeList(isShowLoading: Boolean = false) {
        // Once a play error has disabled the free wheel, list requests stop here.
        if (!freeSpinCanClick) return
        val url = CoroutineUtils.baseUrl() + "/roulette-client/roulette/getRouletteFreeList"
        val params = HeaderManager.createParams()
        // With no application context the loading message is the empty string.
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        val request = GetRouletteFreeListRequest(isShowLoading, this, loadingMsg, jsonParams, url, isShowLoading, null, this)
        NetRequestUtils.launchRequest(this, request)
    }

    /**
     * 获取金币大转盘列表
     */
    private fun getRouletteGoldCoinList(isShowLoading: Boolean = false) {
        if (!coinSpinCanClick) return
        val url = CoroutineUtils.baseUrl() + "/roulette-client/roulette/getRouletteGoldCoinList"
        val params = HeaderManager.createParams()
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        val request = GetRouletteGoldCoinListRequest(isShowLoading, this, loadingMsg, jsonParams, url, isShowLoading, null, this)
        NetRequestUtils.launchRequest(this, request)
    }

    /**
     * 免费大转盘转动
     */
    fun playFreeRoulette() {
        // The flag is raised before the request is built, so it is already true while the call is
        // in flight.
        isPlaySpin = true
        val url = CoroutineUtils.baseUrl() + "/roulette-client/roulette/playFreeRoulette"
        val curSpinData = bindCurFreeSpin.value
        val params = HeaderManager.createParams()
        params["liveId"] = mLiveId
        params["freeCountDate"] = curSpinData?.freeCountDate
        // The id comes from the wheel currently selected through curFreeSpinIndex.
        params["rouletteId"] = curSpinData?.rouletteId
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        val request = PlayFreeRouletteRequest(true, this, loadingMsg, jsonParams, url, false, null, this, this)
        NetRequestUtils.launchRequest(this, request)
    }

    /**
     * 金币大转盘转动
     */
    fun playGoldCoinRoulette() {
        isPlaySpin = true
        val url = CoroutineUtils.baseUrl() + "/roulette-client/roulette/playGoldCoinRoulette"
        val curSpinData = bindCurCoinSpin.value
        val params = HeaderManager.createParams()
        // For example, freeCount 3 gives flag 0 (use a free turn), while freeCount 0, a negative
        // value or a null entity gives 1 (pay with coins).
        val goldCoinFlag = if ((curSpinData?.freeCount ?: 0) > 0) 0 else 1
        params["liveId"] = mLiveId
        // The number of spins comes from the selected times config; it is null if none has been
        // chosen.
        params["count"] = curTimeConfig?.times
        params["goldCoinFlag"] = goldCoinFlag
        params["rouletteId"] = curSpinData?.rouletteId
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        // goldCoinFlag is also passed to the request object, so the response side knows which
        // payment mode was asked for.
        val request = PlayGoldCoinRouletteRequest(true, this, loadingMsg, jsonParams, url, false, null, goldCoinFlag, this, this)
        NetRequestUtils.launchRequest(this, request)
    }

    /**
     * 获取大转盘规则
     */
    fun requestBigSpinRule(isShowLoading: Boolean = false) {
        val url = CoroutineUtils.baseUrl() + "/roulette-client/roulette/getRouletteUseText"
        val params = HeaderManager.createParams()
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        // isShowLoading is passed in three argument slots, so one flag controls all of them.
        val request = RequestBigSpinRuleRequest(isShowLoading, this, loadingMsg, jsonParams, url, isShowLoading, null, this, isShowLoading, this)
        NetRequestUtils.launchRequest(this, request)
    }

    /**
     * 获取余额
     */
    fun requestUserBalance() {
        val url = CoroutineUtils.baseUrl() + "/center-client/sys/user/assets"
        val params = HeaderManager.createParams()
        val loadingMsg = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonParams = GsonHolder.gson.toJson(params)
        // Named arguments make this call silent: no loading indicator and isCache set to false.
        val request = RequestUserBalanceRequest(isShowLoading = false, baseViewModel = this, msg = loadingMsg, params = jsonParams, url = url, isCache = false, rModel = null, lifecycleProvider = this)
        NetRequestUtils.launchRequest(this, request)
    }

    // 更新金币大转盘底部GO字体大小和内容
    fun updateCoinGoText(count: Int) {
        // Zero shows "GO" at 26f; any other value, negative ones included, shows the formatted
        // free-count text at 11f. For example, 2 formats the string resource with "2".
        if (count == 0) {
            bindCoinSpinCountTip.value = "GO"
            bindCoinSpinTxtSize.value = 26f
        } else {
            bindCoinSpinTxtSize.value = 11f
            bindCoinSpinCountTip.value = String.format(
                AppContextHolder.getContext()?.getString(com.live.bw.R.string.big_spin_free_count) ?: "",
                count.toString()
            )
        }
    }

    // 更新免费大转盘底部GO字体大小和内容
    fun updateFreeGoTxt(count: Int) {
        // The size is posted inside the if-expression, so observers get the new size before the
        // new tip text. Unlike updateCoinGoText, a negative count here shows "GO".
        bindFreeSpinCountTip.value = if (count > 0) {
            bindFreeSpinTxtSize.value = 11f
            String.format(AppContextHolder.getContext()?.getString(com.live.bw.R.string.big_spin_free_count) ?: "", count.toString())
        } else {
            bindFreeSpinTxtSize.value = 26f
            "GO"
        }
    }

    /**
     * Every new list resets the selection to the first entry; a null or empty list is passed
     * straight to getItem.
     */
    fun setFreeSpinData(data: List<BigSpinEntity>?) {
        curFreeSpinIndex = 0
        bindFreeSpinData.value = data
        bindCurFreeSpin.value = RouletteListUtils.getItem(curFreeSpinIndex, data)
    }

    /**
     * Picks the reaction from the server error code; isFreeRoulette selects which wheel's flag
     * these codes disable.
     */
    internal fun dealPlayRouleError(e: XmAppException, isFreeRoulette: Boolean = false) {
        when (e.errCode) {
            "20052", "20053", "20054", "20055" -> {
                // These four codes lock only the wheel that failed, and its list can no longer be
                // reloaded.
                if (isFreeRoulette) {
                    freeSpinCanClick = false
                } else {
                    coinSpinCanClick = false
                }
                // Falls back to errorLog when the exception has no message.
                ToastUtils.show(e.message ?: e.errorLog)
            }
            "4003" -> {
                // If the activity is gone, the elvis return leaves the whole function, so neither
                // a dialog nor a toast appears.
                val activity = getActivity()?.get() as FragmentActivity?
                CommonDialogs.show(activity ?: return,
                    AppContextHolder.getContext()?.getString(com.live.bw.R.string.insufficientRecharge)
                    ?: "", "", "",
                    { _, dialog -> dialog.dismiss() },
                    { _, dialog ->
                        dialog.dismiss()
                        // The confirm button closes the dialog and then opens the recharge screen
                        // in the same activity.
                        RechargeNewActivity.start(activity)
                    }, false, true)
            }
            "20056" -> {
                val errTip = e.message ?: e.errorLog ?: ""
                // An empty message and errorLog mean no dialog at all; the dialog also needs a
                // reachable fragment manager.
                if (!TextUtils.isEmpty(errTip)) {
                    val activity = getActivity()?.get() as FragmentActivity?
                    activity?.supportFragmentManager?.let { fragmentManger ->
                        ErrorTipDialog(errTip).show(fragmentManger, "BigSpinErrorDialog")
                    }
                }
            }
            else -> ToastUtils.show(e.message ?: e.errorLog)
        }
    }


}
