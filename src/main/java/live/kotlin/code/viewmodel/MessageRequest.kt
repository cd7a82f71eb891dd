/*
 * Every request block goes through messagePost. It opens and closes the loading dialog, sends the
 * body, routes refused codes to BaseViewModel, and passes a successful payload to the block's own
 * onData. The list blocks page by a sendTime cursor kept in MessageViewModel. The read, delete and
 * send blocks change rows and unread counts in place, then reassign the LiveData so observers
 * redraw. Each function only builds a suspend block; nothing is sent until launchRequest runs it.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The message centre's requests: each gives MessageViewModel the block it hands to
 * NetRequestUtils.launchRequest, which posts the JSON body and puts the reply into the view model.
 * A list page replaces the list when it was asked for with no sendTime cursor and is added to it
 * otherwise; an empty page ends the paging.
 */

/**
 * Posts [jsonBody] (encrypted when it can be) to [path]. [onData] gets the data of a reply with
 * code "0"; a refused reply goes to the view model's token or IP handling, or is toasted when
 * [isShowErrorToast]. [onDone] runs after any outcome.
 */
internal suspend inline fun <reified T> CoroutineScope.messagePost(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    tag: Any? = null,
    crossinline onDone: () -> Unit = {},
    crossinline onData: (T?) -> Unit,
) {
    // Uses postValue because this may run off the main thread; the dialog shows loadingMessage.
    if (isShowDialog) {
        model.loadingChange.showDialog.postValue(loadingMessage)
    }
    // The plain JSON body is built first, so a failing encrypt still leaves a body to send.
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var requestBody = jsonBody.toRequestBody(mediaType)
    try {
        requestBody = EncryptUtils.encrypt(jsonBody.toByteArray()).toRequestBody(mediaType)
    } catch (e: Exception) {
        e.stackTrace
    }
    runCatching {
        // The reply is parsed as BaseEntity of the reified T. await throws on a network or parse
        // failure, which the outer onFailure takes; the reply's code is checked only after a reply
        // has arrived.
        Post<BaseEntity<T>>(path, tag) { body = requestBody }.await()
    }.onSuccess {
        // The dialog closes before onData runs, so a slow or throwing handler does not keep it up.
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
        runCatching {
            // Only the string "0" is success; a null code matches no key and falls to the toast
            // branch.
            if (TextUtils.equals(it.code, "0")) {
                onData(it.data)
            } else when (it.code) {
                // Both token codes end the session the same way, through onTokenError.
                XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> model.onTokenError(it.msg)
                XmError.ACCOUNT_RISK_INVALID_IP.key -> model.onIpLimitError()
                else -> if (isShowErrorToast) ToastUtils.show(it.msg)
            }
        }.onFailure { e ->
            ErrorLogger.logError("error_api postRequest onError ${e.message}", emptyArray(), e, model, isShowErrorToast)
        }
    }.onFailure { e ->
        LogUtils.d("error_api postRequest onError " + ErrorLogger.onError(e, model, isShowErrorToast))
        // After a failed request the dialog closes too, once the error has been logged.
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
    }
    // Runs whatever happened, after the dialog calls; the list blocks pass their state-closing
    // call here.
    onDone()
}

internal fun getUnreadNumRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel,
): suspend CoroutineScope.() -> Unit = {
    messagePost<MsgUnReadInfo>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast) {
        // Like every onData here, this uses setValue, which LiveData allows only on the main
        // thread. A reply with no data sets the info to null.
        viewModel.bindUnReadInfo.value = it
    }
}

/**
 * The cursor is read when the block starts, before the request. The page therefore replaces the
 * list exactly when it was asked for without a cursor. For example, with noticeTimestamp null a
 * page of 20 becomes the whole list and the cursor takes the 20th sendTime. The next call appends
 * to it, and an empty page turns load more off and leaves the cursor unchanged.
 */
internal fun getNoticeRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, tag: Any?,
): suspend CoroutineScope.() -> Unit = {
    val firstPage = viewModel.noticeTimestamp == null
    messagePost<ArrayList<NoticeBean>>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast, tag,
        onDone = { viewModel.closeState() }) { page ->
        val rows = (if (firstPage) null else viewModel.bindNoticeData.value) ?: arrayListOf()
        // Later pages go into the same ArrayList the LiveData holds. Reassigning it below is what
        // makes observers redraw.
        page?.forEach { rows.add(CommonMsgItemModel(it, viewModel)) }
        // The last row's sendTime becomes the cursor; a null page, or a last row without sendTime,
        // keeps the old one.
        viewModel.noticeTimestamp = page?.lastOrNull()?.sendTime ?: viewModel.noticeTimestamp
        viewModel.bindNoticeLoadMoreEnable.value = !page.isNullOrEmpty()
        viewModel.bindNoticeData.value = rows
    }
}

/**
 * Pages like the notice list, but the tab's edit mode also holds paging off.
 */
internal fun getSystemLetterRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, tag: Any?,
): suspend CoroutineScope.() -> Unit = {
    val firstPage = viewModel.systemTimestamp == null
    messagePost<ArrayList<NoticeBean>>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast, tag,
        onDone = { viewModel.closeSystemState() }) { page ->
        val rows = (if (firstPage) null else viewModel.bindSystemData.value) ?: arrayListOf()
        page?.forEach { rows.add(CommonMsgItemModel(it, viewModel)) }
        viewModel.systemTimestamp = page?.lastOrNull()?.sendTime ?: viewModel.systemTimestamp
        // systemCanLoadMore keeps whether pages remain. The switch the layout sees also stays off
        // while bindSystemEdit is true.
        viewModel.systemCanLoadMore = !page.isNullOrEmpty()
        viewModel.bindSystemLoadMoreEnable.value = viewModel.systemCanLoadMore && viewModel.bindSystemEdit.value != true
        viewModel.bindSystemData.value = rows
    }
}

/**
 * Pages like the system list, with bindPrivateEdit as the edit flag.
 */
internal fun getUserLetterRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, tag: Any?,
): suspend CoroutineScope.() -> Unit = {
    val firstPage = viewModel.userLetterTimestamp == null
    messagePost<ArrayList<UserLetterInfo>>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast, tag,
        onDone = { viewModel.closeUserLetterState() }) { page ->
        val rows = (if (firstPage) null else viewModel.bindUserLetterData.value) ?: arrayListOf()
        page?.forEach { rows.add(UserLetterItemModel(it, viewModel)) }
        viewModel.userLetterTimestamp = page?.lastOrNull()?.sendTime ?: viewModel.userLetterTimestamp
        viewModel.userLetterCanLoadMore = !page.isNullOrEmpty()
        // For example, a full page arriving while editing sets userLetterCanLoadMore true and the
        // switch false.
        viewModel.bindUserLetterLoadMoreEnable.value = viewModel.userLetterCanLoadMore && viewModel.bindPrivateEdit.value != true
        viewModel.bindUserLetterData.value = rows
    }
}

/** A notice was opened: it counts as read, here and in the notice tab's count. */
internal fun changeNoticeReadRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, data: NoticeBean, viewModel: MessageViewModel,
): suspend CoroutineScope.() -> Unit = {
    messagePost<Any>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast) {
        // Runs only after the server accepts. The bean changes in place, so its row shows status 1
        // when redrawn.
        data.status = 1
        // A null count is taken as 1 and becomes 0; 3 becomes 2, and updateTotal recomputes the
        // sum. With no unread info yet, nothing changes.
        viewModel.bindUnReadInfo.value?.let { info ->
            info.noticeUnreadNum = (info.noticeUnreadNum ?: 1) - 1
            info.updateTotal()
            viewModel.bindUnReadInfo.value = info
        }
        // Reassigning the same list makes LiveData notify observers, so the opened notice redraws
        // as read.
        viewModel.bindNoticeData.value = viewModel.bindNoticeData.value
    }
}

/**
 * System letters read (status 1) or deleted (2): the rows, the tab's count and the selection
 * follow. With closeMenu the list is redrawn once the swipe menu has closed; fromDetail tells the
 * message centre (a NoticeBean event) and closes the detail screen.
 */
internal fun systemMsgReadOrDeleteRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, status: Int, infos: ArrayList<NoticeBean>,
    closeMenu: Boolean, showLoading: Boolean, fromDetail: Boolean,
): suspend CoroutineScope.() -> Unit = {
    messagePost<Any>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast) {
        // Every chosen letter that was unread is marked read and counted, deletes included, so
        // deleting an unread letter still lowers the count. For example, three letters, two of
        // them unread, with status 2: three rows go and the count drops by 2.
        var reduceUnReadNum = 0
        val messages = viewModel.bindSystemData.value
        infos.forEach { bean ->
            if (bean.status == 0) {
                bean.status = 1
                reduceUnReadNum++
            }
            if (status == 2) {
                // Rows match by letterId, so a letter no longer listed is skipped; the list the
                // LiveData holds changes in place.
                messages?.find { it.info.letterId == bean.letterId }?.let { messages.remove(it) }
            }
        }
        viewModel.bindUnReadInfo.value?.let { info ->
            info.systemLetterUnreadNum = (info.systemLetterUnreadNum ?: 0) - reduceUnReadNum
            info.updateTotal()
            viewModel.bindUnReadInfo.value = info
        }
        // The system list's swipe menu closes in every case.
        viewModel.mSystemRv?.closeMenu()
        if (closeMenu) {
            // Launched in the owner's lifecycleScope on Dispatchers.IO. If the owner is gone,
            // nothing runs and the list is not redrawn here.
            viewModel.lifecycleOwner.get()?.lifecycleScope?.launch(Dispatchers.IO) { viewModel.refreshSystemAfterDelay() }
        } else {
            // Reassigning the changed list makes observers redraw it at once.
            viewModel.bindSystemData.value = messages
        }
        if (status == 2) {
            // Only a delete closes the list state.
            viewModel.closeSystemState()
        }
        if (showLoading) {
            // showLoading only decides this success toast; the dialog follows isShowDialog.
            ToastUtils.show(AppContextHolder.getContext()?.getString(com.live.bw.R.string.msg_operate_suc))
        }
        if (fromDetail) {
            // Only the first letter is sent. MessageActivity receives it and calls
            // removeSysNotice, and then the detail screen finishes.
            infos.firstOrNull()?.let { sendEvent(it) }
            viewModel.finishActivity()
        } else {
            // From the list itself, the selection is cleared instead.
            viewModel.systemSelectNone()
        }
    }
}

/**
 * A page of the open conversation, newest first from the server: shown in time order, an older
 * page above the letters already shown. The first page scrolls to the last letter; pulling down
 * stays on while pages come.
 */
internal fun getUserLetterInfoRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, tag: Any?,
): suspend CoroutineScope.() -> Unit = {
    val firstPage = viewModel.userLetterDetailTimestamp == null
    messagePost<ArrayList<UserLetterInfo>>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast, tag,
        onDone = { viewModel.closeLetterDetailState() }) { page ->
        val rows = ArrayList(page.orEmpty().reversed().map { UserLetterItemModel(it, viewModel) })
        // Unlike the other lists, a new list is built each time and older rows go before the ones
        // shown.
        if (!firstPage) rows.addAll(viewModel.bindLetterDetailData.value.orEmpty())
        // The page's last item is its oldest, so the cursor moves back in time.
        viewModel.userLetterDetailTimestamp = page?.lastOrNull()?.sendTime ?: viewModel.userLetterDetailTimestamp
        viewModel.letterDetailCanLoadMore = !page.isNullOrEmpty()
        // Pull-down stays on while pages arrive; an empty page turns it off.
        viewModel.bindLetterDetailRefreshEnable.value = viewModel.letterDetailCanLoadMore
        viewModel.bindLetterDetailData.value = rows
        // Only the first page jumps to the end; older pages do not scroll.
        if (firstPage) viewModel.bindRecyclerToLast.value = true
    }
}

/** The letter sent comes back as the server stored it: it goes below the others and the field empties. */
internal fun doSendLetterApiRequest(
    isShowDialog: Boolean, model: BaseViewModel, loadingMessage: String, jsonBody: String, path: String,
    isShowErrorToast: Boolean, viewModel: MessageViewModel, content: String,
): suspend CoroutineScope.() -> Unit = {
    messagePost<UserLetterInfo>(isShowDialog, model, loadingMessage, jsonBody, path, isShowErrorToast) { letter ->
        val sent = letter ?: return@messagePost
        val rows = viewModel.bindLetterDetailData.value ?: arrayListOf()
        // Appended last, the newest place in this time-ordered list.
        rows.add(UserLetterItemModel(sent, viewModel))
        viewModel.bindLetterDetailData.value = rows
        viewModel.bindMsgContent.value = ""
        viewModel.bindRecyclerToLast.value = true
        // MessageActivity receives this and updates the conversation's row, where a missing
        // content or time becomes "" or 0.
        sendEvent(event.NewLetterEvent(sent.content, sent.sendTime))
    }
}
