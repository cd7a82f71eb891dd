/*
 * Sends a follow or unfollow POST with an encrypted JSON body and handles the result. On success
 * code "0" it updates the Follow entity and the matching row in the fans list. Other codes go to
 * token handling, IP-limit handling, toasts and the caller's failed callback. The loading dialog
 * is shown before the request and dismissed in both the success and failure branches. The request
 * runs on Dispatchers.IO through executePost, and its outcome is wrapped in a Result so transport
 * and conversion errors reach the outer onFailure.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import config.BaseInfoHolder
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.Follow
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import util.ObjectUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import errors.ExceptionConverter
import net.launchRequest
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 * 关注请求
 */
internal fun FollowFansViewModel.setFollowRequest(
    isShowDialog: Boolean,
    baseViewModel: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    tag: Any?,
    block: RequestCallback.() -> Unit,
    follow: Follow,
    isFollow: Boolean,
    position: Int
) = launchRequest {
    // Captures the extension receiver so the nested lambdas below can still reach bindFansData.
    val viewModel = this@setFollowRequest
    // Only the failed handler of this callback is ever invoked in this function.
    val callback = RequestCallback().apply(block)

    // postValue queues the update for the main thread, so this works from whatever thread
    // launchRequest runs on.
    if (isShowDialog)
        baseViewModel.loadingChange.showDialog.postValue(loadingMessage)
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    // The plain JSON body is the fallback: if encryption throws, the request is sent unencrypted.
    var newBody = RequestBody.create(JSON, jsonBody)
    try {
        val baseInfo = BaseInfoHolder.baseInfo
        val postBytes: ByteArray = jsonBody.toByteArray(StandardCharsets.UTF_8)
        val encryptAuth = EncryptUtils.encrypt(postBytes)
        // The content type stays JSON even though the payload is now the output of
        // EncryptUtils.encrypt over the UTF-8 bytes.
        newBody = RequestBody.create(JSON, encryptAuth)
    } catch (e: Exception) {
        e.stackTrace
    }

    // A SupervisorJob in the context becomes the async job's parent, so a failure does not cancel
    // the launching scope; it surfaces at await() and is caught by runCatching.
    val response = kotlin.runCatching {
        com.drake.net.internal.NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            executePost<BaseEntity<Any>>(path, tag) {
                this.body = newBody
            }
        }).await()
    }

    response
        .onSuccess {
            // Dismissing before the code check closes the dialog for both business success and
            // business errors.
            if (isShowDialog)
                baseViewModel.loadingChange.dismissDialog.postValue(
                    false
                )
            // This inner runCatching catches exceptions raised while handling a delivered
            // response, separately from transport failures.
            kotlin.runCatching {
                if (TextUtils.equals(it.code, "0")) {
                    it.data
                    follow.isFollow = isFollow
                    //刷新主页数据
                    val list = viewModel.bindFansData.value
                    // safeGet covers an out-of-range position. If the list is null or has no item
                    // there, only the Follow entity is updated.
                    val item = if (list != null) ObjectUtils.safeGet(position, list) else null
                    item?.bindFollow?.setValue(isFollow)
                } else {
                    // Token and IP-limit codes go to dedicated handlers; other codes toast only
                    // when isShowErrorToast is true.
                    if (it.code == XmError.TOKEN_ERROR.key ||
                        it.code == XmError.TOKEN_ERROR1.key
                    ) {
                        baseViewModel.onTokenError(it.msg)
                    } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        baseViewModel.onIpLimitError()
                    } else if (isShowErrorToast) {
                        ToastUtils.show(it.msg)
                    }
                    val xmAppError =
                        if (it.code == XmError.SMS_Xm_ERROR.value)
                            XmAppException(XmError.SMS_Xm_ERROR, null) else
                            XmAppException(
                                it.code ?: "",
                                it.msg,
                                ""
                            )
                    ToastUtils.show(xmAppError.errorMsg)
                    // Reached for every non-"0" code, including token and IP-limit errors.
                    callback.failed(xmAppError.errCode, xmAppError.errorMsg)
                }
            }.onFailure {
                // A handling exception is logged, converted and passed to onErrorDeal, but
                // callback.failed is not called here.
                LogUtils.d("error_api postRequest onError ${it.message}")
                val xmError = ExceptionConverter.convert(it)
                baseViewModel.onErrorDeal(xmError, isShowErrorToast)
                ToastUtils.show(xmError.errorMsg)
            }
        }
        .onFailure {
            val xmError = ExceptionConverter.convert(
                it
            )
            baseViewModel.onErrorDeal(xmError, isShowErrorToast)
            ToastUtils.show(
                xmError.errorMsg
            )
            // Transport or conversion failures report the converted code and message to the
            // caller.
            callback.failed(xmError.errCode, xmError.errorMsg)
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog)
                baseViewModel.loadingChange.dismissDialog.postValue(
                    false
                )
        }
}
