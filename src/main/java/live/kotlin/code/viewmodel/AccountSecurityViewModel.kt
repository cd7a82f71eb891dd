/*
 * Verifies a device-change login code and, on success, stores the session and loads the user
 * profile. changeDevice picks the email or mobile check endpoint from phoneNum. It serialises the
 * form to JSON, encrypts it when it can, and posts it in viewModelScope while loadingChange shows
 * the loading dialog. A "0" response that carries data passes data.token to onLoginSuccess, which
 * saves it and fetches user info through HeaderManager. Observers of isLoginSuccess get true once
 * that info request returns code 0, so phoneNum must be set before changeDevice runs.
 */
package live.kotlin.code.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.SharedPrefs
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import config.CoroutineUtils
import device.DeviceUtils
import http.HeaderManager
import config.BaseInfoHolder
import json.GsonHolder
import androidx.lifecycle.MutableLiveData
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.streaming.code.entity.UserToken
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import login.LoginStateManager
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch

class AccountSecurityViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    var type: Int = 0

    /**
     * Account identifier that changeDevice reads. A value that matches Android's email pattern is
     * sent as "email", and anything else, even an empty string, is sent as "mobile"; after a token
     * arrives it is also stored under account_info.
     */
    var phoneNum: String = ""

    /**
     * Only the user-info callback in onLoginSuccess sets this, and only to true, when that request
     * reports code 0.
     */
    val isLoginSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun changeDevice(vCode: String) {
        var url = StringBuilder()
        url.append(CoroutineUtils.getBaseUrl())
        url.append("/center-client/sys/auth/login/check")

        val formBuilder: MutableMap<String?, Any?> = HeaderManager.createParams()
        if (phoneNum.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNum).matches()) {
            formBuilder.put("email", phoneNum)
            url = StringBuilder()
            url.append(CoroutineUtils.getBaseUrl())
            url.append("/center-client/sys/auth/email/login/check")
        } else {
            formBuilder.put("mobile", phoneNum)
        }
        formBuilder.put("vcode", vCode)

        // App version, device model and OS release go into the same JSON map as the code.
        formBuilder.put("softVersion", AppUtils.getVersionName())
        formBuilder.put("model", DeviceUtils.getModel())
        formBuilder.put("version", Build.VERSION.RELEASE)
        val context = AppContextHolder.getContext()
        // The dialog text falls back to an empty string when no application context is held.
        val msg = if (context != null) context.getString(R.string.baseLoading) else ""

        val json = GsonHolder.gson.toJson(formBuilder)
        val path = url.toString()
        val isShowDialog = true
        val isShowErrorToast = true

        viewModelScope.launch {
            if (isShowDialog) {
                loadingChange.showDialog.setValue(msg)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The plain JSON body is the fallback: if encryption throws, the catch leaves this
            // body in place and the request is still sent.
            var body = RequestBody.create(mediaType, json)
            try {
                val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
                //将String 转为 byte[]
                val byteKey: ByteArray = json.toByteArray(StandardCharsets.UTF_8)
                //加密
                val encryptAuth = EncryptUtils.encrypt(byteKey)
                //创建requestBody
                body = RequestBody.create(mediaType, encryptAuth)
            } catch (e: Exception) {
                e.stackTrace
            }

            // Two runCatching layers keep failures apart. The outer one covers the network call
            // and await, and the inner one covers handling the received entity, so the dialog is
            // dismissed on both the success and the failure path.
            runCatching {
                Post<BaseEntity<UserToken>>(path) {
                    this.body = body
                }.await()
            }.onSuccess { entity ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.setValue(false)
                }
                runCatching {
                    // Only the exact string "0" counts as success; a null code goes to the error
                    // branch and reaches the else toast.
                    if (TextUtils.equals(entity.code, "0")) {
                        val data = entity.data
                        if (data != null) {
                            // An empty token shows the tokenFail toast and skips saving keys and
                            // notifying login, yet onLoginSuccess below still receives that token.
                            if (StringUtils.isEmpty(data.token)) {
                                val tokenMsg = AppContextHolder.getContext()?.getString(R.string.tokenFail) ?: ""
                                ToastUtils.show(tokenMsg)
                            } else {
                                UserManager.getInstance().randomKey = data.randomKey
                                UserManager.getInstance().randomVector = data.randomVector
                                // Keeps the entered email or phone in the user_account prefs.
                                SharedPrefs.getInstance("user_account").put("account_info", phoneNum)
                                LoginStateManager.getInstance().notifyLogin()
                            }
                            onLoginSuccess(data.token)
                        }
                    } else {
                        // The two token error codes and the invalid-IP risk code go to the
                        // BaseViewModel handlers; every other code only toasts the server message
                        // when isShowErrorToast is set.
                        when (entity.code) {
                            XmError.TOKEN_ERROR.key,
                            XmError.TOKEN_ERROR1.key -> {
                                onTokenError(entity.msg)
                            }
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }
                            else -> {
                                if (isShowErrorToast) {
                                    ToastUtils.show(entity.msg)
                                }
                            }
                        }

                        // 只创建异常对象，不抛出
                        if (entity.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(
                                entity.code ?: "",
                                entity.msg,
                                ""
                            )
                        }
                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}", *emptyArray<Any>())
                    // Failures while handling a received entity are logged and then reported
                    // through ErrorLogger with the toast flag.
                    ErrorLogger.onError(e, this@AccountSecurityViewModel, isShowErrorToast)
                }
            }.onFailure { e ->
                LogUtils.d(
                    "error_api postRequest onError ${ErrorLogger.onError(e, this@AccountSecurityViewModel, isShowErrorToast)}",
                    *emptyArray<Any>()
                )
                if (isShowDialog) {
                    loadingChange.dismissDialog.setValue(false)
                }
            }
        }
    }

    fun onLoginSuccess(token: String?) {
        // Saves the token first and then requests the user profile, whose result arrives in
        // jsonCallback.
        CoroutineUtils.saveToken(token)
        val jsonCallback: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String, response: String?) {
                // The user cache is cleared on every response, whatever its code.
                UserManager.cache.clear()
                if (code == 0) {
                    // The raw response is saved on a new thread, so isLoginSuccess can fire before
                    // the save finishes.
                    Thread { UserManager.getInstance().saveUserInfo(response) }.start()
                    isLoginSuccess.postValue(true)
                } else {
                    // Any non-zero code wipes the userinfo prefs; code 993 shows the accountStop
                    // string in place of the server message.
                    SharedPrefs.getInstance("userinfo").clear()
                    if (code == 993) {
                        val msg = AppContextHolder.getContext()?.getString(R.string.accountStop) ?: ""
                        ToastUtils.show(msg)
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }
        }
        val url = "${CoroutineUtils.getBaseUrl()}/center-client/sys/user/get/info"
        val params = HeaderManager.createParams()
        val uid = -1L
        if (uid >= 0L) {
            params["uid"] = uid
        }
        HeaderManager.post("", url, params, jsonCallback)
    }

}
