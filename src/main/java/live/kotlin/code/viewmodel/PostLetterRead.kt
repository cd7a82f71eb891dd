/*
 * Builds a suspend block that posts a JSON payload to the given path, optionally showing a loading
 * dialog first. The body starts as plain JSON and is replaced by an encrypted form; if encryption
 * throws, the plain body is sent. The request runs on the IO dispatcher and is awaited, and the
 * response code then decides between the token handler, the IP-limit handler or an error toast.
 * The dialog is dismissed on both the success and failure paths.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 送信的信件设为已读
 */
fun letterReadRequest(isShowDialog: Boolean = false,mViewModel:BaseViewModel,loadingMessage: String = "",jsonData:String,path:String,isShowErrorToast:Boolean=true): suspend CoroutineScope.() -> Unit = {

    if (isShowDialog) mViewModel.loadingChange.showDialog.postValue(loadingMessage)

    var body :RequestBody
    val mMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    body= jsonData.toRequestBody(mMediaType)

    try {
        val info = BaseInfoHolder.info
        // 加密数据
        val encryptedData = jsonData.toByteArray().let {
            EncryptUtils.encrypt(it)
        }
        // 替换请求体
        body = encryptedData.toRequestBody(mMediaType)
    } catch (e: Exception) {
        e.stackTrace
    }

    runCatching {
        //请求体
        val sendBody = SetRequestBody(body)
        //开启协程
        com.drake.net.internal.NetDeferred(async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
            // The async carries its own SupervisorJob, so a thrown error does not cancel the
            // caller's job; it surfaces through await and is caught by the outer runCatching.
            postRequest<Any>(path,null,sendBody)
        }).await()
    }.onSuccess {
        val  dataBean= it
        if (isShowDialog) mViewModel.loadingChange.dismissDialog.postValue(false)
        kotlin.runCatching {
            // Only a code of "0" counts as success; any other code falls through to the handlers
            // below.
            if (TextUtils.equals(dataBean.code, "0")) {
                dataBean.data
            } else {
                // Either token code goes to onTokenError with the server message. The IP-risk code
                // goes to onIpLimitError. A toast appears only for other codes, and only when
                // isShowErrorToast is set.
                if (dataBean.code == XmError.TOKEN_ERROR.key ||dataBean.code == XmError.TOKEN_ERROR1.key ) {
                    mViewModel.onTokenError(dataBean.msg)
                } else if (dataBean.code == XmError.ACCOUNT_RISK_INVALID_IP.key ) {
                    mViewModel.onIpLimitError()
                }else {
                    if(isShowErrorToast)
                        ToastUtils.showToast(dataBean.msg)
                }
                when {
                    // This branch matches SMS_Xm_ERROR by its value, while the branches above
                    // match by key.
                    dataBean.code== XmError.SMS_Xm_ERROR.value-> XmAppException(XmError.SMS_Xm_ERROR,null)
                    else -> XmAppException(dataBean?.code ?: "", dataBean.msg,"")
                }
            }
        }.onFailure { e ->
            //打印错误消息
            ErrorLogger.logError("error_api postRequest onError ${e?.message}", arrayOf(), e, mViewModel, isShowErrorToast)
        }

    }
        .onFailure { e ->
            //打印错误消息
            LogUtils.d("error_api postRequest onError ${ErrorLogger.onError(e,mViewModel, isShowErrorToast)}")
            // The dialog is dismissed here as well, so a failed request does not leave it showing.
            if (isShowDialog) mViewModel.loadingChange.dismissDialog.postValue(false)
        }
}
