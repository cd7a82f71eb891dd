/*
 * Loads the signed-in user's level info from the server and exposes it to a grade screen through
 * LiveData. myLevel posts the common request params as JSON, encrypted when possible. A "0" code
 * publishes the entity to bindUserInfo and turns its configUserLevelList into rows for
 * bindVipGradeData. Any other code, or any failure, runs the matching handler and calls myLevel
 * again, limited by the shared retryCount. onClick closes the screen or copies the loaded uid.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.R
import com.live.fox.utils.ClipboardUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import app.AppContextHolder
import androidx.lifecycle.MutableLiveData
import config.CoroutineUtils
import net.NetRequestUtils
import logging.ErrorLogger
import errors.ExceptionConverter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import http.HeaderManager
import json.GsonHolder
import adapter.DeviceItemType
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.MyLevelInfoEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

class MyGradeViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>,
) : BaseViewModel(lifecycleOwner) {

    val bindProValue: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }
    val bindSmallProShow: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }
    val bindForProgessShow: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }
    val bindBigProShow: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }
    val bindUserInfo: MutableLiveData<MyLevelInfoEntity> by lazy {
        MutableLiveData()
    }

    val bindVipGradeData: MutableLiveData<ArrayList<VipGradeItemModel>> by lazy {
        MutableLiveData<ArrayList<VipGradeItemModel>>()
    }
    /**
     * One view type, 0, mapped to the grade item layout, for the adapter that shows
     * bindVipGradeData.
     */
    val bindVipGradeItemType: ArrayList<DeviceItemType> by lazy {
        val list = ArrayList<DeviceItemType>()
        list.add(DeviceItemType(0, R.layout.item_vip_grade))
        list
    }

    /**
     * Null data or a null level list posts an empty list, so earlier rows are always replaced
     * rather than kept.
     */
    fun mockVipGradeData(data: MyLevelInfoEntity?) {
        val result = ArrayList<VipGradeItemModel>()
        data?.configUserLevelList?.forEach {
            result.add(VipGradeItemModel(it))
        }
        bindVipGradeData.setValue(result)
    }

    /**
     * Shared by every call and every failure path, and nothing here resets it. Three failures in
     * total use up the retries for this view model, not three per load.
     */
    var retryCount =0
    var progress: Float = 0.1f
    fun myLevel(isShowDialog: Boolean = false) {
        val url = CoroutineUtils.getBaseUrl() + "/center-client/sys/user/myLevel"
        val map: HashMap<String, Any> = HeaderManager.getCommonParams()

        // Falls back to an empty loading message when no context is available.
        val message = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val bodyData = GsonHolder.gson.toJson(map)

        NetRequestUtils.launchRequest(this) {
            if (isShowDialog) loadingChange.showDialog.postValue(message)

            // The plain JSON body is built first so it is still sent if encryption throws.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody: RequestBody =
                RequestBody.create(mediaType, bodyData)
            try {
                val encryptAuth = EncryptUtils.encrypt(bodyData.toByteArray(StandardCharsets.UTF_8))
                requestBody = RequestBody.create(
                    mediaType,
                    encryptAuth
                )
            } catch (e: Exception) {
                e.stackTrace
            }
            runCatching {
                Post<BaseEntity<MyLevelInfoEntity>>(url) {
                    body = requestBody
                }.await()
            }.onSuccess { response ->
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)

                runCatching {
                    // Success is decided by a string comparison with "0"; any other code,
                    // including a null one, takes the error branch.
                    if (TextUtils.equals(response.code, "0")) {
                        with(response.data) {
                            bindUserInfo.setValue(this)
                            mockVipGradeData(this)
                        }
                    } else {
                        // Codes are dispatched here for user-facing handling, then checked again
                        // below to decide how to retry.
                        when (response.code) {
                            XmError.TOKEN_ERROR.key,
                            XmError.TOKEN_ERROR1.key,
                                -> {
                                onTokenError(response.msg)
                            }

                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }

                            else -> {
                                // The toast only appears on user-started loads; retries call
                                // myLevel() with the default false, so they stay silent.
                                if (isShowDialog) {
                                    ToastUtils.show(response.msg)
                                }
                            }
                        }
                        // Both branches retry, so every non-zero code, token and IP errors
                        // included, triggers up to three more requests.
                        if (response.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                            if (++retryCount <= 3) myLevel()//重试3次
                        } else {
                            XmAppException(response.code ?: "", response.msg, "")
                            if (++retryCount <= 3) myLevel()//重试3次
                        }
                    }
                }.onFailure { e ->
                    ErrorLogger.logError("error_api postRequest onError ${e.message}", e = e, vm = this@MyGradeViewModel, isShowToast = isShowDialog)
                    // Errors raised while applying a successful response are logged and also count
                    // toward the shared retry limit.
                    if (++retryCount <= 3) myLevel()
                }
            }.onFailure {
                // Network or parse failures go through the base error handler before the retry.
                // The dialog is dismissed afterwards, and the retry never shows a new one.
                onErrorDeal(ExceptionConverter.convert(it), isShowDialog)
                if (++retryCount <= 3) myLevel()
                LogUtils.d("error_api postRequest onError ${it.message}")
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            }
        }
    }

    override fun onClick(v: View) {
        // The base handler runs first, then the ids specific to this screen.
        super.onClick(v)
        when (v.id) {
            R.id.actionLeft -> {
                finishActivity()
            }

            // Nothing is copied before the level info has loaded.
            R.id.tvCopy -> bindUserInfo.value?.let {
                // The uid is copied as its string form, and the success toast falls back to an
                // empty message without a context.
                ClipboardUtils.copy(it.uid.toString())
                ToastUtils.show(AppContextHolder.getContext()?.getString(com.live.bw.R.string.common_copy_suc) ?: "")
            }
        }
    }
}
