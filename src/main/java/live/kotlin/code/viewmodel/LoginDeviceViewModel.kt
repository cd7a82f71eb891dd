/*
 * Fetches the user's login devices and splits them for display: the entry flagged 1 becomes the
 * current device, and the rest become list items. getDeviceList serialises the base header
 * parameters to JSON, tries to encrypt them, posts them inside launchRequest, and publishes
 * results through two LiveData fields that the UI observes. Non-zero server codes go to token,
 * IP-limit or toast handling, and exceptions are passed to ErrorLogger.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.common.CommonApp
import com.live.fox.utils.DataLogger
import com.live.fox.utils.DeviceIdUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.NetworkUtils
import com.live.fox.utils.ToastUtils
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.DeviceInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import adapter.DeviceItemType
import app.AppContextHolder
import config.CoroutineUtils
import config.AppConfig
import config.BaseInfoHolder
import net.launchRequest
import device.DeviceUtils
import json.GsonHolder
import androidx.lifecycle.MutableLiveData
import logging.ErrorLogger
import http.HeaderManager

class LoginDeviceViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {

    /**
     * Set only when the server returns code "0", to either the flagged entry or a record built
     * from this device.
     */
    val bindLoginDevice = MutableLiveData<DeviceInfo?>()
    val bindData = MutableLiveData<ArrayList<LoginDeviceItemModel>?>()

    /**
     * Built on first access, with a single view type 0 mapped to the device info item layout.
     */
    val bindItemType by lazy {
        ArrayList<DeviceItemType>().apply {
            add(
                DeviceItemType(
                    0,
                    com.live.fox.R.layout.item_device_manger_info
                )
            )
        }
    }

    fun getDeviceList() {
        val path = CoroutineUtils.getBaseUrl() + "/center-client/sys/user/user/devices"
        val baseRequest = HeaderManager.getBaseParams()
        val loadingMessage =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonBody = GsonHolder.gson.toJson(baseRequest)
        // Both flags are fixed locals, so the dialog branches below never run and server error
        // messages are always toasted.
        val isShowDialog = false
        val isShowErrorToast = true
        launchRequest {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loadingMessage)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The plain JSON body is kept as the fallback, so if encryption throws, the
            // unencrypted body is sent.
            var newBody = RequestBody.create(mediaType, jsonBody)
            try {
                val baseInfo = BaseInfoHolder.baseInfo
                val encrypted = EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
                newBody = RequestBody.create(mediaType, encrypted)
            } catch (e: Exception) {
                e.stackTrace
            }
            // Network and parsing exceptions from await land in the outer onFailure instead of
            // escaping the coroutine.
            runCatching {
                Post<BaseEntity<List<DeviceInfo>>>(path) {
                    body = newBody
                }.await()
            }.onSuccess {
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                // A second runCatching keeps exceptions thrown while handling the response body
                // apart from request failures, logging them through ErrorLogger.
                runCatching {
                    if (TextUtils.equals(it.code, "0")) {
                        val data = it.data
                        DataLogger.log(data)
                        // find takes the first entry with flag 1. For flags [0, 1, 0], the second
                        // entry becomes the login device and the other two fill the list. A null
                        // list or no flagged entry yields null here.
                        val loginDevice = data?.find { info -> info.flag == 1 }
                        // Without a flagged entry from the server, the current device is shown instead
                        bindLoginDevice.setValue(
                            loginDevice ?: DeviceInfo(
                                DeviceUtils.getModel(),
                                DeviceIdUtils.getDeviceId(CommonApp.appContext),
                                AppConfig.deviceType,
                                System.currentTimeMillis(),
                                1,
                                NetworkUtils.getIpAddress()
                            )
                        )
                        val list = ArrayList<LoginDeviceItemModel>()
                        // Every entry flagged 1 is excluded, so a second flagged entry appears
                        // nowhere. A null data list leaves the list empty, and bindData receives
                        // an empty list rather than null.
                        data?.filter { info -> info.flag != 1 }?.forEach { info ->
                            list.add(LoginDeviceItemModel().apply { bindData = info })
                        }
                        bindData.setValue(list)
                    } else {
                        when (it.code) {
                            // Both token error codes hand the server message to onTokenError. The
                            // risk-IP code calls onIpLimitError. Any other code only shows its
                            // message.
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> onTokenError(it.msg)

                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }

                            else -> if (isShowErrorToast) {
                                ToastUtils.show(it.msg)
                            }
                        }
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(it.code ?: "", it.msg, "")
                        }
                    }
                }.onFailure { e ->
                    ErrorLogger.logError(
                        "error_api postRequest onError ${e.message}",
                        emptyArray<Any>(),
                        e,
                        this@LoginDeviceViewModel,
                        isShowErrorToast
                    )
                }
            }.onFailure { e ->
                LogUtils.d(
                    "error_api postRequest onError " + ErrorLogger.onError(
                        e,
                        this@LoginDeviceViewModel,
                        isShowErrorToast
                    )
                )
                // Mirrors the dismissal on the success path, so a shown dialog is closed whichever
                // way the request ends.
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }
}
