/*
 * Runs the game grid in a live room: it turns game details into grid items, chooses how many
 * columns the grid has and which layout each cell uses, and publishes both through LiveData for
 * the view to observe. `initData` builds the grid from details it is given. `requestLotteryData`
 * builds it from a server lottery list and also fills `gameList`. A tap is routed by the
 * `categoryId` of the `liveGame` field, which neither method assigns, so the caller must set it or
 * taps do nothing. Taps in category "20000" look up `gameList`, so they only open something after
 * a lottery request has succeeded.
 */
package live.kotlin.code.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.common.Globals
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.cp.HttpRequests
import com.live.fox.data.entity.cp.UserCache
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment
import com.live.fox.ui.dialog.lottery.HNDialogFragment
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment
import com.live.fox.ui.game.AllGameActivity
import com.live.fox.utils.ClickUtils
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.model.HttpHeaders

import androidx.lifecycle.MutableLiveData

import java.lang.ref.WeakReference
import java.util.ArrayList

import androidx.core.os.bundleOf

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.GameModel
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.entity.LiveRoomGameDetail
import live.kotlin.code.ui.homegame.GameFragment
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel

import http.RequestHelper

import util.SafeUtils

import adapter.ItemTypeLayout

import layoutmanager.GameGridLayoutManager

import api.ApiConfig

import app.AppContextHolder

import org.greenrobot.eventbus.EventBus

import config.AppCache
import config.GameState

class LiveGameViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * Grid items in adapter order; `onItemClick` resolves the tapped position against this list,
     * so it must stay the list the adapter shows.
     */
    val bindData: MutableLiveData<ArrayList<GameFourItemModel>> by lazy { MutableLiveData() }
    val bindEmptyShow: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * -1 until the caller sets it; passed to every lottery dialog and stored on the details before
     * the "tgcp_live" dialog opens.
     */
    var roomID = -1L
    var liveGame: LiveRoomGameData? = null
    /**
     * Replaced only when a lottery request succeeds; `getGameLotteryByGameId` searches it.
     */
    var gameList: MutableList<LiveGame> = ArrayList()
    val bindGridLayoutManager2: MutableLiveData<GameGridLayoutManager> by lazy { MutableLiveData() }
    /**
     * The view type numbers here must match the `itemViewType` values set when building items: 0
     * for four columns, 1 for the general case, 2 for the large two-item case.
     */
    val bindItemType: ArrayList<ItemTypeLayout> by lazy {
        val list = ArrayList<ItemTypeLayout>()
        list.add(ItemTypeLayout(0, R.layout.item_live_room_game_four))
        list.add(ItemTypeLayout(1, R.layout.item_live_room_game_two))
        list.add(ItemTypeLayout(2, R.layout.item_live_room_game_two_big))
        return@lazy list
    }
    val bindItemClickListener = OnItemClickListener { adapter, view, position ->
        this.onItemClick(adapter, view, position)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ends the tap when the weak activity reference is missing or cleared.
        val fragmentActivity = getActivity()?.get() as FragmentActivity? ?: return
        val data = bindData.value
        // A missing list, a missing entry at this position, or an entry with no detail ends the
        // tap.
        val item: LiveRoomGameDetail? = (if (data != null) SafeUtils.getOrNull(
            position,
            data
        ) else null)?.gameDetail
        if (item == null) {
            return
        }
        // A null category, or one other than the three below, does nothing.
        val categoryId = liveGame?.categoryId
        if (categoryId != null) {
        when (categoryId) {
            "0" -> {
                // Only this branch drops rapid repeat taps.
                if (ClickUtils.isFastClick()) {
                    return
                }
                // Needs a cached user, because the user id is passed as a string to the game
                // fragment.
                val userInfo = UserCache.getUser() ?: return
                GameFragment.startFragment(fragmentActivity, item.name, userInfo.uid.toString() , item.gameId, item.type)
            }
            "20000" -> {//自研游戏
                showSelfLottery(item)
            }
            "30000" -> {
                // Hands the game to an EventBus subscriber as JSON under event code 666; this
                // class does nothing else with it.
                EventBus.getDefault().post(MessageEvent(666, Gson().toJson(item)))
            }
        }
        }
    }

    /**
     * Compares the id with each game's `getName()` and does not stop early, so if names repeat,
     * the last match wins. Returns null when nothing matches.
     */
    private fun getGameLotteryByGameId(gameId: String?): LiveGame? {
        var gameLottery: LiveGame? = null
        for (game in gameList) {
            if (gameId == game.getName()) {
                gameLottery = game
            }
        }
        return gameLottery
    }

    /**
     * Picks the screen by `item.gameId`; an id not listed here does nothing.
     */
    private fun handleShowLottery(item: LiveRoomGameDetail, details: LiveGame) {
        val fragmentActivity = getActivity()?.get() as FragmentActivity? ?: return
        //判断点击的彩种类型
        when (item.gameId) {
            "xyft10", "bj28", "yflhc", "pk10", "jsks", "js11", "jx11", "ssc", "txssc", "gxks" -> {//分分彩
                val fragment= MinuteGameDialogFragment.newInstance(details, roomID)
                if (!fragment.isAdded) {
                    fragment.showNow(fragmentActivity.supportFragmentManager, "MinuteGameDialogFragment")
                }
            }
            "tgcp_system" , "tgcp_official"-> {//泰國系統彩
                val playType = details.playMethod
                val categoryId = details.getChinese()
                val gameCode = details.getName()
                // Passes `getName()` as the game code, `getChinese()` as the category and
                // `playMethod` as the play type; every other field is zero, null or false.
                ThaiLotteryActivity.start(fragmentActivity,
                    GameModel.GameCenterDetail(0,
                    0,
                    0,
                    0,
                    null,
                    gameCode,
                    0,
                    categoryId,
                    playType,
                    null,
                    null,
                    false
                    )
                )
            }
            "tgcp_live" -> {
                // The room id is set before the details go into the bundle, so the dialog receives
                // it. The dialog is also added to `Globals.liveRoomDialogs`.
                details.setLiveRoomId(roomID)
                val dialog = ThaiLiveRoomDialog()
                dialog.arguments = bundleOf(Pair("ThaiLiveRoomDialog", details))
                Globals.liveRoomDialogs.add(dialog)
                dialog.show(fragmentActivity.supportFragmentManager, "ThaiLiveRoomDialog")
            }
            "allgame" -> {
                // The flag is set before the activity starts, so `AllGameActivity` can see it when
                // it opens.
                GameState.fromLiveRoom = true
                fragmentActivity.startActivity(Intent(fragmentActivity, AllGameActivity::class.java))
            }
            "sd" -> {//色碟
                val sddialog = SeDieGameDialogFragment.newInstance(details, roomID)
                sddialog.takeIf {!it.isAdded}?.showNow(
                    fragmentActivity.supportFragmentManager,
                    "SeDieGameDialogFragment"
                )
            }
            "yuxx"-> {//魚蝦蟹
                val fscdFragment = FishShrimpCrabDialogFragment.newInstance(details, roomID)
                fscdFragment.takeIf {!it.isAdded}?.showNow(fragmentActivity.supportFragmentManager, "FishShrimpCrabDialogFragment")
            }
            "yn_hncp" -> {//河内彩
              val hnFragment = HNDialogFragment.newInstance(details, roomID)
                if (!hnFragment.isAdded) {
                    hnFragment.showNow(
                        fragmentActivity.supportFragmentManager,
                        "HNDialogFragment"
                    )
                }
            }
        }

    }

    /**
     * Does nothing if `gameList` has no game with this id, for example before a lottery request
     * has succeeded.
     */
    private fun showSelfLottery(item: LiveRoomGameDetail) {
        val gameLottery = getGameLotteryByGameId(item.gameId) ?: return
        handleShowLottery(item, gameLottery)
    }

    /**
     * The column count starts at 2 and becomes min(count, 4) when count or the list size is above
     * 2. Examples: number 3 with 5 items gives 3 columns and type 1; number 6 gives 4 columns and
     * type 0; count 2 with 2 items gives 2 columns and type 2.
     */
    fun initData(liveGame: LiveRoomGameData, list: List<LiveRoomGameDetail>) {
        var headCount = 2
        val count = SafeUtils.coerceAtLeast(headCount, liveGame.number)
        if (count > headCount || list.size > headCount) {
            headCount = if (4 <= count) 4 else count
        }
        // The grid layout manager is published before the items, so the grid is set up before they
        // arrive.
        bindGridLayoutManager2.setValue(GameGridLayoutManager(getActivity()?.get() as FragmentActivity?, headCount))
        val gameMultiModelList = ArrayList<GameFourItemModel>()
        for (game in list) {
            gameMultiModelList.add(GameFourItemModel().apply {
                gameDetail = game
                // With 2 columns, type 2 applies to lists of at most two items, including a single
                // item; a longer list gets type 1.
                itemViewType = if (headCount == 2 && list.size <= 2)
                    2
                else if (headCount == 4) 0 else 1
            })
        }
        bindEmptyShow.setValue(list.isEmpty())
        bindData.setValue(gameMultiModelList)
    }

    /**
     * The parameter supplies only `number`; the `liveGame` field used for taps is left unchanged.
     */
    fun requestLotteryData(liveGame: LiveRoomGameData) {
        val cpCallback: JsonCallback<List<LiveGame>> = object : JsonCallback<List<LiveGame>>() {
            override fun onSuccess(code: Int, msg: String?, liveGames: List<LiveGame>?) {
                // A non-zero code shows the server message and leaves `gameList` and the grid as
                // they were.
                if (code != 0) {
                    ToastUtils.show(msg)
                    return
                }
                // A null or empty list shows the `jiexiWrong` string, or an empty toast if there
                // is no context, and leaves the old data in place.
                if (liveGames == null || liveGames.isEmpty()) {
                    val context: Context? = AppContextHolder.getContext()
                    val errorMsg: String? = context?.getString(R.string.jiexiWrong)
                    ToastUtils.show(errorMsg ?: "")
                    return
                }
                val itemData = ArrayList<LiveRoomGameDetail>()
                for (game in liveGames) {
                    // Each game becomes a detail with zero counters and an empty final field,
                    // built from its resource id, icon, name, type and Chinese name.
                    itemData.add(LiveRoomGameDetail(game.resId, 0, 0,0, game.getIcon(),game.getName(),
                        game.getGameType(), game.getChinese(), ""))
                }
                // Cleared before adding, so later taps search only the latest response.
                gameList.clear()
                gameList.addAll(liveGames)
                val headCount = 2
                val count = SafeUtils.coerceAtLeast(headCount, liveGame.number)
                // Same column rule as `initData`. For example, number 2 with 3 items gives min(2,
                // 4) = 2 columns.
                val segmentSize = if (count <= headCount && itemData.size <= headCount) {
                    headCount
                } else {
                    if (4 <= count) 4 else count
                }
                bindGridLayoutManager2.setValue(
                    GameGridLayoutManager(
                        getActivity()?.get() as FragmentActivity?,
                        segmentSize
                    )
                )
                val gameMultiModelList = ArrayList<GameFourItemModel>()
                for (game in itemData) {
                    gameMultiModelList.add(GameFourItemModel().apply {
                        gameDetail = game
                        // Unlike `initData`, type 2 needs exactly two items, so a single item in 2
                        // columns gets type 1.
                        itemViewType =
                            if (segmentSize == 2 && itemData.size == 2) 2 else if (segmentSize == 4) 0 else 1
                    })
                }
                bindEmptyShow.setValue(gameMultiModelList.size == 0)
                bindData.setValue(gameMultiModelList)
            }
        }

        // Tags the callback as "cp/list".
        cpCallback.setUrlTag("cp/list")
        val baseInfo: BaseInfo? = AppCache.baseInfo
        val url = ApiConfig.getBaseUrl() + "/config-client/config/cp/listNew/v2"
        val headers: HttpHeaders = RequestHelper.buildHeaders()
        val request = HttpRequests.get(url, "")
        // The headers are attached before `execute`; the response then comes back through
        // `cpCallback.onSuccess`.
        request.headers(headers)
        request.execute(cpCallback)
    }
}
