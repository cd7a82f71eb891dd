/*
 * Posts a JSON body, encrypted when possible, to path on an IO coroutine and turns the reply into
 * CommonUserItemModel rows for followViewModel's follow list. Page 0 replaces the list and later
 * pages append to it. A non-zero reply code is routed to baseModel's token, IP-limit or toast
 * handling and then to callback.failed. Transport and conversion errors go through
 * ExceptionConverter and baseModel.onErrorDeal, and every path ends with closeState.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.data.entity.Follow
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import com.drake.net.request.converter
import errors.ExceptionConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import net.launchRequest
import com.drake.net.request.setKType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Fetches a page of the users the signed-in user follows into followViewModel; a failure also goes
 * to block's onFailed.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun FollowFansViewModel.myFollowRequest(
    isShowDialog: Boolean,
    baseModel: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    tag: Any?,
    block: RequestCallback.() -> Unit,
    followViewModel: FollowFansViewModel
) = launchRequest {
    // Built first so every failure branch below can report to it.
    val callback = RequestCallback().apply(block)
    if (isShowDialog) {
        baseModel.loadingChange.showDialog.postValue(loadingMessage)
    }
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var requestBody = jsonBody.toRequestBody(mediaType)
    // Send the encrypted body; the plain JSON body stays if encryption fails
    try {
        val encryptStr = EncryptUtils.encrypt(jsonBody.toByteArray(StandardCharsets.UTF_8))
        requestBody = encryptStr.toRequestBody(mediaType)
    } catch (e2: Exception) {
        e2.stackTrace
    }
    val result: Result<BaseEntity<ArrayList<Follow>?>> = runCatching {
        // The call uses the blocking execute(), so it runs on the IO dispatcher rather than the
        // caller's thread; the await below suspends until it finishes.
        val deferred = async(Dispatchers.IO + SupervisorJob()) {
            val builder = com.drake.net.request.BodyRequest()
            builder.setPath(path)
            builder.method = Method.POST
            builder.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
            builder.tag(tag)
            builder.body = requestBody
            // The global interceptor runs after path, tag and body are set, so it sees the
            // encrypted body, and it runs before the request is built.
            com.drake.net.NetConfig.requestInterceptor?.interceptor(builder)
            // Records the expected response type on the request so the converter can parse into
            // BaseEntity<ArrayList<Follow>?>.
            builder.okHttpRequest.setKType(
                typeOf<BaseEntity<ArrayList<Follow>?>>()
            )
            val response = builder.okHttpClient.newCall(builder.buildRequest()).execute()
            // Cancellation and network exceptions pass through unchanged; any other error from the
            // converter is wrapped in a ConvertException that keeps the response.
            try {
                response.request.converter()
                    .onConvert(typeOf<BaseEntity<ArrayList<Follow>?>>().javaType, response) as BaseEntity<ArrayList<Follow>?>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (throwable: Throwable) {
                throw ConvertException(response, cause = throwable)
            }
        }
        com.drake.net.internal.NetDeferred(deferred).await()
    }
    result.onSuccess {
        if (isShowDialog) {
            baseModel.loadingChange.dismissDialog.postValue(false)
        }
        try {
            // TextUtils.equals treats a null code as unequal to "0", so a reply without a code
            // takes the error branch.
            if (TextUtils.equals(it.code, "0")) {
                val list = it.data
                val arrayList = ArrayList<CommonUserItemModel>()
                list?.apply {
                    this.forEach {
                        arrayList.add(CommonUserItemModel(it,followViewModel))
                    }
                }
                val oldList = followViewModel.bindMyFollowData.value
                // Page 0 replaces the whole list; a later page is appended in place to the current
                // list, which is then assigned back so the new value is published.
                if (followViewModel.followPage == 0) {
                    followViewModel.bindMyFollowData.value = arrayList
                } else {
                    oldList?.apply {
                        this.addAll(arrayList)
                    }
                    followViewModel.bindMyFollowData.value = oldList
                }
                // Only a full page enables loading more: 20 items keeps it on, while 7 items or a
                // null list turns it off.
                followViewModel.bindFollowLoadMoreEnable.value = list?.size == 20
                followViewModel.closeState()
            } else {
                val key = it.code

                when (key) {
                    // Token errors and IP-limit errors go to their own handlers and skip the
                    // toast; other codes show the server message only if isShowErrorToast is set.
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        baseModel.onTokenError(it.msg)
                    }

                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        baseModel.onIpLimitError()
                    }

                    else -> {
                        if (isShowErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                    }
                }
                val exception = if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(
                    XmError.SMS_Xm_ERROR, null
                ) else XmAppException(it.code.orEmpty(), it.msg, "")
                callback.failed(exception.errCode, exception.errorMsg)
                followViewModel.closeState()
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(
                "error_api postRequest onError ${e.message}",
                arrayOf<Any>(),
                e,
                baseModel,
                isShowErrorToast
            )
            followViewModel.closeState()
        }
    }
    result.onFailure {
        // ExceptionConverter turns any throwable into an error with errCode and errorMsg, which is
        // passed to baseModel and to the callback alike.
        val error = ExceptionConverter.convert(it)
        baseModel.onErrorDeal(error, isShowErrorToast)
        callback.failed(error.errCode, error.errorMsg)
        followViewModel.closeState()
        LogUtils.d("error_api postRequest onError ${it.message}")
        if (isShowDialog) {
            baseModel.loadingChange.dismissDialog.postValue(false)
        }
    }
}
