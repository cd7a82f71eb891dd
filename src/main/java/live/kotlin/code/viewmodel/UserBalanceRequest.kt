/*
 * Posts a JSON body to a balance path and writes the returned gold-coin amount into
 * BigSpinViewModel, while BaseViewModel drives the loading dialog and the token and IP error
 * handling. The body is sent encrypted when EncryptUtils.encryptAuth succeeds, and as plain JSON
 * otherwise. Failures of the request itself and failures while handling its response are logged
 * through separate ErrorLogger calls.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.MoneyUtils
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.coroutineScope
import logging.ErrorLogger
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.streaming.code.entity.UserBalance
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 * Must run in a coroutine; isShowDialog gates both showing and dismissing the dialog, so the two
 * stay paired.
 */
private suspend fun postUserBalance(
    viewModel: BigSpinViewModel,
    model: BaseViewModel,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean
) {
    if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)
    // The plain JSON body stays in use if encryption throws.
    var requestBody =
        RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonBody
        )
    try {
        requestBody =
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
            )
    } catch (e: Exception) {
        e.stackTrace
    }
    // Covers only the network call and await; a failure here skips all response handling below.
    runCatching {
        coroutineScope {
            Post<BaseEntity<UserBalance>>(path) {
                body = requestBody
            }.await()
        }
    }.onSuccess { entity ->
        if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
        runCatching {
            // Code "0" is success; a missing data or goldCoin becomes 0.0, which is stored raw and
            // shown after westMoney and toDisplayText.
            if (TextUtils.equals(entity.code, "0")) {
                val data = entity.data
                viewModel.curGoldCoin = data?.goldCoin ?: 0.0
                viewModel.bindBalance.setValue(
                    MoneyUtils.toDisplayText(
                        MoneyUtils.westMoney(
                            data?.goldCoin ?: 0.0
                        )
                    )
                )
            } else {
                // Both token codes go to onTokenError and the risk-IP code goes to onIpLimitError;
                // any other code shows its message only when isShowErrorToast is set.
                when (entity.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> model.onTokenError(entity.msg)
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> model.onIpLimitError()
                    else -> {
                        if (isShowErrorToast)
                            ToastUtils.show(entity.msg)
                    }
                }
                // the exception is only created here, not thrown
                if (entity.code == XmError.SMS_Xm_ERROR.value)
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                else
                    XmAppException(entity.code ?: "", entity.msg, "")
            }
        }.onFailure { e ->
            ErrorLogger.logError("error_api postRequest onError ${e.message}", emptyArray<Any>(), e, model, isShowErrorToast)
        }
    }.onFailure { e ->
        LogUtils.d("error_api postRequest onError ${ErrorLogger.onError(e, model, isShowErrorToast)}")
        // On this path the dialog closes after logging; on success it closes before parsing.
        if(isShowDialog)model.loadingChange.dismissDialog.postValue(false)
    }

}
