/*
 * Sends a POST inside launchRequest for FollowFansViewModel and updates its follow list on
 * success. The JSON is encrypted into the body, which SetFollowBodyBlock installs on the Post that
 * SetFollowRequestBlock starts. The awaited BaseEntity is then judged by its code. Code "0"
 * removes the item at position from bindMyFollowData, while other codes and thrown errors go to
 * baseViewModel's handlers, toasts and callback.failed.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils

import config.BaseInfoHolder

import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils

import errors.ExceptionConverter

import java.nio.charset.StandardCharsets

import net.launchRequest

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Shows the optional loading dialog, POSTs jsonBody to path and, when the server answers code
 * "0", removes the entry at position from the follow list; a failure also goes to block's
 * onFailed.
 */
internal fun FollowFansViewModel.removeFollowRequest(isShowDialog:Boolean, baseViewModel: BaseViewModel, loadingMessage:String, jsonBody:String, path:String, isShowErrorToast:Boolean, tag: Any?, block: RequestCallback.() -> Unit, position : Int) = launchRequest {
    // Saved because the run blocks below rebind this to baseViewModel and to the response.
    val viewModel = this@removeFollowRequest
    val callback = RequestCallback().apply(block)
    if (isShowDialog) {
        baseViewModel.loadingChange.showDialog.postValue(loadingMessage)
    }
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    var body = RequestBody.create(JSON, jsonBody)
    // send the JSON encrypted; the plain body stays if encryption fails
    try {
        val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
        val encryptAuth = EncryptUtils.encrypt(jsonBody.toByteArray(StandardCharsets.UTF_8))
        body = RequestBody.create(JSON, encryptAuth)
    }catch (e:Exception){
        e.stackTrace
    }
    var response:BaseEntity<Any>?=null


    var error:Throwable?=null
    try {
        // Any exception from sending, awaiting or parsing is held in error, so the branch below
        // handles it instead of the coroutine failing.
        response = SetFollowRequestBlock(path, tag, SetFollowBodyBlock(body)).execute(this).await()
    } catch (e:Throwable){
        error = e
    }
    if(error == null){
        baseViewModel.run {
            if (isShowDialog) {
                // Dismissed before the response is read, so a throw while handling it still leaves
                // the dialog closed.
                loadingChange.dismissDialog.postValue(false)
            }
            try {
                response!!.run {
                    if (TextUtils.equals(code, "0")) {
                        this.data
                        //关注列表
                        val list = viewModel.bindMyFollowData.value
                        list?.let {
                            it.run {
                                // position must index the current list, for example 2 in a list of
                                // three items; an index out of range throws into the catch below.
                                removeAt(position)
                            }
                        }
                        viewModel.run {
                            // Assigned back after the in-place removal so that observers of
                            // bindMyFollowData get the shortened list.
                            bindMyFollowData.value = list
                            closeState()
                        }

                    } else {
                        // Token and IP-risk codes go to baseViewModel's dedicated handlers; any
                        // other code shows msg only when isShowErrorToast is set.
                        if (code == XmError.TOKEN_ERROR.key || code == XmError.TOKEN_ERROR1.key) {
                            baseViewModel.onTokenError(msg)
                        } else if (code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            baseViewModel.onIpLimitError()
                        } else {
                            if (isShowErrorToast)
                                ToastUtils.show(msg)
                        }

                        // The SMS_Xm_ERROR code gets that error's own message; any other code is
                        // wrapped together with msg.
                        ToastUtils.show(if(code== XmError.SMS_Xm_ERROR.value) XmAppException(XmError.SMS_Xm_ERROR, null).errorMsg else XmAppException(code ?:"", msg,"").errorMsg)
                        callback.failed(code ?: "", msg)
                    }
                }
            }  catch (e:Throwable){
                LogUtils.d("error_api postRequest onError ${e.message}")
                val xmException = ExceptionConverter.convert(e)
                baseViewModel.onErrorDeal(xmException, isShowErrorToast)
                ToastUtils.show(xmException.errorMsg)
            }
        }
    }else{
        error.run {
            // The converted XmAppException supplies the errCode and errorMsg used by onErrorDeal,
            // the toast and the callback.
            val xmException = ExceptionConverter.convert(this)
            baseViewModel.onErrorDeal(xmException, isShowErrorToast)
            ToastUtils.show(xmException.errorMsg)
            callback.failed(xmException.errCode, xmException.errorMsg)
            LogUtils.d("error_api postRequest onError ${message}")
            if (isShowDialog) {
                baseViewModel.loadingChange.dismissDialog.postValue(false)
            }
        }
    }

}
