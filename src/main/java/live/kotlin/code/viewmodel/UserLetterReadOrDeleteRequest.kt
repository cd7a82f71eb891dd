package live.kotlin.code.viewmodel

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import event.UserLetterUpdateEvent
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun userLetterReadOrDeleteRequest(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    messageViewModel: MessageViewModel,
    status: Int,
    infos: java.util.ArrayList<UserLetterInfo>,
    closeMenu: Boolean,
    showLoading: Boolean,
    fromDetail: Boolean
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        //显示进度条
        if (isShowDialog) {
            model.loadingChange.showDialog.postValue(loadingMessage)
        }
        //请求体，加密失败时使用未加密的内容
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var requestBody: RequestBody = jsonBody.toRequestBody(mediaType)
        try {
            val baseInfo = BaseInfoHolder.info
            val bytes = EncryptUtils.encryptAuth(jsonBody.toByteArray())
            requestBody = bytes.toRequestBody(mediaType)
        } catch (e: Exception) {
            e.stackTrace
        }
        //发起请求并等待响应
        Post<BaseEntity<Any>>(path) {
            body = requestBody
        }.await()
    }.onSuccess { baseResponse ->
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
        //网络请求成功 关闭弹窗
        runCatching {
            if (TextUtils.equals(baseResponse.code, "0")) {
                val mBaseEntity = baseResponse.data
                var reduceUnReadNum = 0;  //减少的未读消息数

                val messages = messageViewModel.bindUserLetterData.value
                if (status == 1) {
                    infos.forEach {
                        it.status = 1
                        reduceUnReadNum += it.otherUnreadNum ?: 0
                        it.otherUnreadNum = 0
                    }
                } else {
                    infos.forEach {
                        if (it.status == 0) {
                            it.status = 1
                            reduceUnReadNum += it.otherUnreadNum ?: 0
                            it.otherUnreadNum = 0
                        }
                        //删除业务
                        val removeModel = messages?.find { message -> message.info.uid == it.uid }
                        removeModel?.let { model ->
                            messages?.remove(model)
                        }
                    }
                }

                //处理小红点消息数量
                val msgUnReadInfo = messageViewModel.bindUnReadInfo.value
                val curUserLetterUnReadNum = msgUnReadInfo?.userLetterUnreadNum ?: 0
                msgUnReadInfo?.userLetterUnreadNum = curUserLetterUnReadNum - reduceUnReadNum
                msgUnReadInfo?.updateTotal()
                messageViewModel.bindUnReadInfo.value = msgUnReadInfo

                if (closeMenu) {
                    messageViewModel.mUserLetterRv?.closeMenu()
                    messageViewModel.lifecycleOwner?.get()?.lifecycleScope?.launch(Dispatchers.IO) {
                        userLetterReadOrDeleteDelay(messageViewModel, messages)
                    }
                } else {
                    messageViewModel.mUserLetterRv?.closeMenu()
                    messageViewModel.bindUserLetterData.value = messages
                }

                // 如果是删除，关闭状态
                if (status == 2) {
                    messageViewModel.closeUserLetterState()
                }

                if (showLoading) {
                    val msg = AppContextHolder.getContext()?.getString(R.string.msg_operate_suc)
                    ToastUtils.show(msg ?: "")
                }

                //来自私信回话界面
                if (fromDetail) {
                    if (infos.size > 0) {
                        com.drake.channel.sendEvent(UserLetterUpdateEvent(infos[0]))
                    }
                    messageViewModel.finishActivity()
                } else {
                    messageViewModel.userLetterEditMap.clear()
                    messageViewModel.userLetterSelectNone()
                }
            } else {
                val responseError = baseResponse
                when (responseError.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(responseError.msg)
                    }

                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        model.onIpLimitError()
                    }

                    else -> {
                        if (isShowErrorToast) {
                            ToastUtils.showError(responseError.msg)
                        }
                    }
                }
                if (responseError.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else {
                    XmAppException(responseError.code ?: "", responseError.msg, "")
                }
            }
        }.onFailure { e ->
            ErrorLogger.logApiError(
                "error_api postRequest onError ${e.message}",
                arrayOf<Any>(), e, model, isShowErrorToast
            )
        }
    }.onFailure { e ->
        LogUtils.d(
            "error_api postRequest onError ${
                ErrorLogger.onError(
                    e,
                    model,
                    isShowErrorToast
                )
            }"
        )
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
    }
}
