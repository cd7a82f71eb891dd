/*
 * Loads a page of the user's fans with a POST request and merges the result into
 * FollowFansViewModel's fans list. myFansRequest builds a JSON body and swaps in an encrypted
 * version when it can. It then awaits the call on the IO dispatcher. A parsed entity goes to
 * handleMyFansEntity and a thrown error goes to handleMyFansFailure. The view model's fansPage
 * decides whether new items replace or extend bindFansData, and the page size sets
 * fansCanLoadMore.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.live.fox.data.entity.Follow
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import errors.ExceptionConverter
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import net.launchRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Sends the fans request and passes the result to one of two handlers. Each handler dismisses the
 * loading dialog if it was shown and calls closeSystemState; a failure also goes to block's
 * onFailed.
 */
internal fun FollowFansViewModel.myFansRequest(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    tag: Any?,
    block: RequestCallback.() -> Unit,
    viewModel: FollowFansViewModel,
) = launchRequest {
    // The caller's block configures the callback before any request work starts, so its failed
    // handler is ready for either outcome.
    val callback = RequestCallback().apply(block)
    if (isShowDialog) {
        model.loadingChange.showDialog.postValue(loadingMessage)
    }
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var newBody = RequestBody.create(mediaType, jsonBody)

    // Falls back to the plain JSON body if encryption fails.
    try {
        val baseInfo = BaseInfoHolder.baseInfo
        val encryptBody = EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
        newBody = RequestBody.create(mediaType, encryptBody)
    } catch (throwable: Exception) {
        throwable.stackTrace
    }

    val tempEntity = try {
        coroutineScope {
            // With SupervisorJob, a failure in this child does not cancel the enclosing scope; the
            // error surfaces at await instead and is caught below.
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                postRequest<ArrayList<Follow>>(path, tag) {
                    body = newBody
                }
            }).await()
        }
    } catch (throwable: Throwable) {
        handleMyFansFailure(throwable, model, viewModel, isShowDialog, isShowErrorToast, callback)
        // Returning here keeps the success handler from running after a failure.
        return@launchRequest
    }

    handleMyFansEntity(tempEntity, model, viewModel, isShowDialog, isShowErrorToast, callback)
}

private fun handleMyFansEntity(
    tempEntity: BaseEntity<ArrayList<Follow>>,
    model: BaseViewModel,
    viewModel: FollowFansViewModel,
    isShowDialog: Boolean,
    isShowErrorToast: Boolean,
    callback: RequestCallback,
) {
    if (isShowDialog) {
        model.loadingChange.dismissDialog.postValue(false)
    }

    try {
        // Only the code "0" counts as success; any other code, including null, takes the error
        // branch.
        if (TextUtils.equals(tempEntity.code, "0")) {
            val followDataList = tempEntity.data
            val fanItems = ArrayList<CommonUserItemModel>()
            followDataList?.forEach { item ->
                val fanItem = CommonUserItemModel(item, viewModel)
                fanItem.bindFollow.setValue(item.isFollow)
                fanItems.add(fanItem)
            }

            // Page 0 replaces the list. Later pages append to the current list and post it again
            // so observers see the change.
            if (viewModel.fansPage == 0) {
                viewModel.bindFansData.setValue(fanItems)
            } else {
                val list = viewModel.bindFansData.value
                list?.addAll(fanItems)
                viewModel.bindFansData.setValue(list)
            }

            // A full page holds 20 items. If 20 come back, load more stays enabled; 13 items or a
            // null data list disables it.
            viewModel.fansCanLoadMore = (followDataList?.size ?: 0) == 20
            viewModel.bindFansLoadMoreEnable.setValue(viewModel.fansCanLoadMore)

            viewModel.closeSystemState()

        } else {
            // Token and IP errors go to the model's own handlers instead of a toast. The failed
            // callback still runs for every non-zero code.
            if (tempEntity.code == XmError.TOKEN_ERROR.key || tempEntity.code == XmError.TOKEN_ERROR1.key) {
                model.onTokenError(tempEntity.msg)
            } else if (tempEntity.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                model.onIpLimitError()
            } else {
                if (isShowErrorToast) {
                    ToastUtils.show(tempEntity.msg)
                }
            }

            val exception = if (tempEntity.code == XmError.SMS_Xm_ERROR.value) {
                XmAppException(XmError.SMS_Xm_ERROR, null)
            } else {
                XmAppException(tempEntity.code ?: "", tempEntity.msg, "")
            }
            callback.failed(exception.errCode, exception.errorMsg)
            viewModel.closeSystemState()
        }

    } catch (throwable: Throwable) {
        // Any exception thrown while mapping or posting results is logged here, and the system
        // state is still closed.
        ErrorLogger.logError(
            "error_api postRequest onError " + throwable.message,
            arrayOf<Any>(),
            throwable,
            model,
            isShowErrorToast
        )
        viewModel.closeSystemState()
    }
}

private fun handleMyFansFailure(
    throwable: Throwable,
    model: BaseViewModel,
    viewModel: FollowFansViewModel,
    isShowDialog: Boolean,
    isShowErrorToast: Boolean,
    callback: RequestCallback,
) {
    // The converted error supplies one code and message, used by both the model's error handling
    // and the callback.
    val error = ExceptionConverter.convert(throwable)
    model.onErrorDeal(error, isShowErrorToast)
    callback.failed(error.errCode, error.errorMsg)
    viewModel.closeSystemState()

    LogUtils.d("error_api " + "postRequest onError " + throwable.message)
    // On this path the dialog is dismissed last, after the callback; the success path dismisses it
    // first.
    if (isShowDialog) {
        model.loadingChange.dismissDialog.postValue(false)
    }
}
