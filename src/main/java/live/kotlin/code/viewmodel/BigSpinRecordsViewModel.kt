/*
 * Loads and pages two lists of big-spin records, one sent with rouletteType 2 (free) and one with
 * rouletteType 1 (coin), and exposes each list with its refresh, load-more and status flags as
 * LiveData for binding. Each list keeps its own recordId cursor. Refresh listeners clear the
 * cursor and reload, load-more listeners request again only while it is set, and tab clicks in
 * onClick load a list only when it is still empty. Both request methods send the same JSON params
 * to one endpoint, then either replace the list or append to it. Every outcome, success or
 * failure, ends in the matching close method, which stops the refresh and load-more indicators and
 * sets the list status from its size.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import adapter.DeviceItemType
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.R
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import config.CoroutineUtils
import errors.ExceptionConverter
import json.GsonHolder
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinRecordEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import net.launchRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import http.HeaderManager
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

/**
 * Holds two parallel sets of bindings, free and coin, that differ only in the rouletteType sent
 * and the cursor field used, so a change to one set's paging or request handling usually needs the
 * same change in the other.
 */
class BigSpinRecordsViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>
) : BaseViewModel(lifecycleOwner) {
    /** Dialog消失绑定对象 */
    val bindDialogDismiss by lazy {
        MutableLiveData(false)
    }

    /**
     * Selected tab, 0 for the free list and 1 for the coin list; onClick compares against it so
     * clicking the tab already shown triggers nothing.
     */
    val bindTabPos by lazy {
        MutableLiveData(0)
    }


    //免费旋转
    val bindFreeRecordData by lazy {
        // getFreeRecord replaces this list on a first page and mutates the same instance in place
        // when appending a later page.
        MutableLiveData<ArrayList<BigSpinRecordItemModel>>()
    }
    val bindFreeRecordItemType by lazy {
        // A single item type mapping view type 0 to the record row layout; the coin list declares
        // an identical entry.
        arrayListOf<DeviceItemType>().apply {
            add(DeviceItemType(0, R.layout.item_big_spin_record))
        }
    }
    /**
     * Clearing the cursor before loading makes getFreeRecord treat the response as a first page,
     * replacing the list instead of appending to it.
     */
    val bindFreeRecordRefreshListener = OnRefreshListener {
        freeRecordRecordId = null
        getFreeRecord()
    }
    /** 分页游标：上一页最后一条记录的recordId，null表示从头加载 */
    private var freeRecordRecordId: Long? = null

    /**
     * Starts at 1; onClick sets it back to 1 before a tab's first load, and closeFreeRecordState
     * sets it to 2 for an empty list or 4 otherwise.
     */
    val bindFreeRecordRvStatus by lazy { MutableLiveData(1) }


    /** Refresh控件刷新中状态绑定对象 */
    val bindFreeRecordRefreshState by lazy {
        MutableLiveData(false).apply {
        }
    }

    /** Refresh控件加载更多中状态绑定对象 */
    val bindFreeRecordLoadMore by lazy {
        MutableLiveData<Boolean>()
    }
    /** Refresh控件是否启用加载更多功能绑定对象 */
    val bindFreeRecordLoadMoreEnable by lazy {
        MutableLiveData(false)
    }

    /** Refresh控件是否启用下拉刷新功能绑定对象 */
    val bindFreeRecordRefreshEnable by lazy {
        MutableLiveData(true)
    }
    /**
     * 加载下一页，仅当已有分页游标时请求
     */
    val bindFreeRecordLoadMoreListener = OnLoadMoreListener {
        // The cursor is null before any load and after a page that came back empty, so load-more
        // then sends nothing until a refresh runs.
        if (freeRecordRecordId != null) {
            getFreeRecord()
        }
    }


    //币旋转
    val bindCoinRecordData by lazy {
        MutableLiveData<ArrayList<BigSpinRecordItemModel>>()
    }
    val bindCoinRecordItemType by lazy {
        arrayListOf<DeviceItemType>().apply {
            add(DeviceItemType(0, R.layout.item_big_spin_record))
        }
    }
    /**
     * Same reset as the free list: a null cursor makes getCoinRecord replace the coin list rather
     * than append.
     */
    val bindCoinRecordRefreshListener = OnRefreshListener {
        coinRecordId = null
        getCoinRecord()
    }
    /** 分页游标：上一页最后一条记录的recordId，null表示从头加载 */
    private var coinRecordId: Long? = null

    /**
     * Follows the same 1, 2, 4 transitions as the free status, driven by onClick and
     * closeCoinRecordState.
     */
    val bindCoinRecordRvStatus by lazy { MutableLiveData(1) }


    /** Refresh控件刷新中状态绑定对象 */
    val bindCoinRecordRefreshState by lazy {
        MutableLiveData(false).apply {
        }
    }

    /** Refresh控件加载更多中状态绑定对象 */
    val bindCoinRecordLoadMore by lazy {
        MutableLiveData<Boolean>()
    }
    /** Refresh控件是否启用加载更多功能绑定对象 */
    val bindCoinRecordLoadMoreEnable by lazy {
        MutableLiveData(false)
    }

    /** Refresh控件是否启用下拉刷新功能绑定对象 */
    val bindCoinRecordRefreshEnable by lazy {
        MutableLiveData(true)
    }
    /**
     * 加载下一页，仅当已有分页游标时请求
     */
    val bindCoinRecordLoadMoreListener = OnLoadMoreListener {
        // Without a cursor there is no next page to ask for, so the listener returns without a
        // request.
        if (coinRecordId != null) {
            getCoinRecord()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A tab loads only when its list is null or empty; a filled list is shown as is, so
        // switching back keeps its pages and cursor.
        when (v.id) {
            R.id.freeSpinRecordTabBtn -> {
                if (bindTabPos.value == 0) {

                } else {
                    bindTabPos.setValue(0)
                    if (bindFreeRecordData.value != null && bindFreeRecordData.value!!.isNotEmpty()) {

                    } else {
                        bindFreeRecordRvStatus.setValue(1)
                        getFreeRecord()
                    }
                }
            }

            R.id.coinSpinReocrdTabBtn -> {
                if (bindTabPos.value == 1) {

                } else {
                    bindTabPos.setValue(1)
                    if (bindCoinRecordData.value != null && bindCoinRecordData.value!!.isNotEmpty()) {

                    } else {
                        bindCoinRecordRvStatus.setValue(1)
                        getCoinRecord()
                    }
                }
            }
        }
    }

    /**
     * Only the free list loads up front, matching the initial tab position 0; the coin list waits
     * for its first tab click.
     */
    fun initdata() {
        getFreeRecord()
    }
    fun getCoinRecord() {
        // Same endpoint as getFreeRecord; rouletteType 1 selects the coin records and recordId
        // carries the cursor, sent as null for the first page.
        val u = CoroutineUtils.getBaseUrl() + "/roulette-client/roulette/getRouletteRecord"
        val params = HeaderManager.createParams()
        params["rouletteType"] = 1
        params["recordId"] = coinRecordId
        var loading = ""
        // If no context is available the loading text stays an empty string.
        AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading)?.let {
            loading = it
        }
        // Serialized before the coroutine starts, so the request uses the cursor value at call
        // time even if the cursor changes later.
        val data = GsonHolder.gson.toJson(params)
      val   isShowDialog = false
        val isShowErrorToast = false

        launchRequest {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loading)
            }
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

            var requestBody: RequestBody? = data.toRequestBody(MEDIA_TYPE_JSON)

            // 请求体加密，失败时沿用明文JSON
            try {
                val baseInfo = BaseInfoHolder.baseInfo
                data.toByteArray(charset = StandardCharsets.UTF_8).let {
                    requestBody = EncryptUtils.encrypt(it).toRequestBody(
                        MEDIA_TYPE_JSON
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
            // Wrapping the post sends network and parse exceptions to the outer onFailure instead
            // of letting them escape the coroutine.
            val response = runCatching {
                Post<BaseEntity<ArrayList<BigSpinRecordEntity>>>(u) {
                    body = requestBody
                }.await()
            }
            response.onSuccess { baseResponse ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    // Only code "0" counts as success; any other code, including null, goes to the
                    // error branch.
                    if (TextUtils.equals(baseResponse.code, "0")) {
                        val values: ArrayList<BigSpinRecordEntity>? = baseResponse.data
                        val gameData = arrayListOf<BigSpinRecordItemModel>()
                        // A null data field yields an empty gameData, which on a first page
                        // empties the list.
                        values?.forEach {
                            gameData.add(BigSpinRecordItemModel(it))
                        }
                        val list = bindCoinRecordData.value
                        // Appends only for a follow-up page, when the cursor is set and a list
                        // exists; otherwise the list is replaced. Setting the same mutated
                        // instance again still notifies observers.
                        if (coinRecordId != null && list != null) {
                           list.addAll(gameData)
                            bindCoinRecordData.setValue(list)
                        } else {
                            bindCoinRecordData.setValue(gameData)
                        }

                        // Example: 20 records whose last recordId is 5012 give cursor 5012 and
                        // enable load-more; 7 records set the cursor to the last of those 7 but
                        // disable load-more; an empty page sets the cursor to null.
                        coinRecordId = values?.lastOrNull()?.recordId
                        bindCoinRecordLoadMoreEnable.setValue((values?.size ?: 0) == 20)
                        closeCoinRecordState()
                    } else {
                        when (baseResponse.code) {
                            // Token codes go to onTokenError with the server message and the
                            // IP-risk code to onIpLimitError; other codes only toast when
                            // isShowErrorToast is set.
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                onTokenError(baseResponse.msg)
                            }

                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }

                            else -> {
                                if (isShowErrorToast) {
                                    ToastUtils.show(baseResponse.msg)
                                }
                            }
                        }
                        if (baseResponse.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(
                                XmError.SMS_Xm_ERROR,
                                null
                            )
                        } else {
                            XmAppException(
                                baseResponse.code ?: "",
                                baseResponse.msg,
                                ""
                            )
                        }
                        // Runs on server errors as well, so the spinners stop and the status
                        // reflects whatever rows were already loaded.
                        closeCoinRecordState()
                    }
                }.onFailure {
                    // Exceptions thrown while mapping records or updating bindings are logged
                    // here, and the state is still closed afterwards.
                    ErrorLogger.logError(
                        "error_api postRequest onError ${it.message}",
                        vm = this@BigSpinRecordsViewModel,
                        e = it,
                        isShowToast = isShowErrorToast
                    )
                    closeCoinRecordState()
                }
            }.onFailure { e ->
                onErrorDeal(ExceptionConverter.convert(e), isShowErrorToast)
                // The request itself failed: the exception is converted and handed to onErrorDeal,
                // and the state is closed so the indicators do not keep spinning.
                closeCoinRecordState()
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }
    /**
     * Mirrors getCoinRecord step for step, using rouletteType 2 and freeRecordRecordId, with the
     * same page-of-20 rule for load-more.
     */
    fun getFreeRecord() {
        val u = CoroutineUtils.getBaseUrl() + "/roulette-client/roulette/getRouletteRecord"
        val params = HeaderManager.createParams()
        params["rouletteType"] = 2
        params["recordId"] = freeRecordRecordId
        var loading = ""
        AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading)?.let {
            loading = it
        }
        val data = GsonHolder.gson.toJson(params)
       val  isShowDialog = false
        val isShowErrorToast = false
        launchRequest {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loading)
            }
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

            var requestBody: RequestBody? = data.toRequestBody(MEDIA_TYPE_JSON)

            // 请求体加密，失败时沿用明文JSON
            try {
                val baseInfo = BaseInfoHolder.baseInfo
                data.toByteArray(charset = StandardCharsets.UTF_8).let {
                    requestBody = EncryptUtils.encrypt(it).toRequestBody(
                        MEDIA_TYPE_JSON
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
            val response = runCatching {
                Post<BaseEntity<ArrayList<BigSpinRecordEntity>>>(u) {
                    body = requestBody
                }.await()
            }
            response.onSuccess { baseResponse ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    if (TextUtils.equals(baseResponse.code, "0")) {
                        val values: ArrayList<BigSpinRecordEntity>? = baseResponse.data
                        val gameData = arrayListOf<BigSpinRecordItemModel>()
                        values?.forEach {
                            gameData.add(BigSpinRecordItemModel(it))
                        }
                        val list = bindFreeRecordData.value
                        // Appends when a cursor exists, as in a load-more; a refresh has already
                        // nulled the cursor, so its result replaces the list.
                        if (freeRecordRecordId != null && list != null) {
                            list.addAll(gameData)
                            bindFreeRecordData.setValue(list)
                        } else {
                            bindFreeRecordData.setValue(gameData)
                        }

                        // As in the coin list, the cursor becomes the last recordId of this page,
                        // or null when the page is empty or data is null.
                        freeRecordRecordId = values?.lastOrNull()?.recordId
                        bindFreeRecordLoadMoreEnable.setValue((values?.size ?: 0) == 20)
                        closeFreeRecordState()
                    } else {
                        when (baseResponse.code) {
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                onTokenError(baseResponse.msg)
                            }

                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }

                            else -> {
                                if (isShowErrorToast) {
                                    ToastUtils.show(baseResponse.msg)
                                }
                            }
                        }
                        if (baseResponse.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(
                                XmError.SMS_Xm_ERROR,
                                null
                            )
                        } else {
                            XmAppException(
                                baseResponse.code ?: "",
                                baseResponse.msg,
                                ""
                            )
                        }
                        closeFreeRecordState()
                    }
                }.onFailure {
                    ErrorLogger.logError(
                        "error_api postRequest onError ${it.message}",
                        vm = this@BigSpinRecordsViewModel,
                        e = it,
                        isShowToast = isShowErrorToast
                    )
                    closeFreeRecordState()
                }
            }.onFailure { e ->
                onErrorDeal(ExceptionConverter.convert(e), isShowErrorToast)
                closeFreeRecordState()
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }

    /**
     * Sets the status from the current list size after any outcome. For example, a failed first
     * load leaves the data null and gives 2, while a failed load-more over 20 existing rows gives
     * 4.
     */
    private fun closeFreeRecordState() {
        bindFreeRecordRvStatus.setValue(
            if ((bindFreeRecordData.value?.size ?: 0) == 0) {
                2
            } else {
                4
            }
        )

        // Both indicator flags are cleared together because this method runs after refreshes and
        // load-mores alike.
        bindFreeRecordRefreshState.setValue(false)
        bindFreeRecordLoadMore.setValue(false)
    }
    /**
     * Same derivation as closeFreeRecordState, but reading bindCoinRecordData: 2 when the coin
     * list is null or empty, 4 otherwise, then both coin indicator flags are cleared.
     */
    private fun closeCoinRecordState() {
        bindCoinRecordRvStatus.setValue(
            if ((bindCoinRecordData.value?.size ?: 0) == 0) {
                2
            } else {
                4
            }
        )

        bindCoinRecordRefreshState.setValue(false)
        bindCoinRecordLoadMore.setValue(false)
    }
}
