/*
 * Backs a profile edit screen. It fetches a password-state string, uploads a local picture, picks
 * a server default avatar, and saves avatar or sex changes. Both upLoadImage and getSystemAvatar
 * finish by handing a URL to doUpdateUserInfoApi. That method posts the change and, on code "0",
 * updates the cached User, sets bindNotifyPage and posts an EventBus event. Each request runs
 * inside launchRequest, shows a dialog through loadingChange, dismisses it when the reply or
 * failure arrives, and routes non-"0" codes by comparing them with XmError entries.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import api.getConfigHost
import api.getHost
import app.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import net.launchRequest
import exception.ExceptionUtils
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.AvatraInfo
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import util.ConfigRetrofit
import util.safeGet

/**
 * The lifecycle owner is held through a WeakReference and passed straight to BaseViewModel; this
 * class never reads it.
 */
class UserInfoEditViewModel(lifecycleOwner: WeakReference<LifecycleOwner?>) :
    BaseViewModel(lifecycleOwner) {
    /**
     * Starts false and is set to true only after doUpdateUserInfoApi gets code "0"; nothing here
     * resets it, and each setValue(true) reaches the observers even when the value is already
     * true.
     */
    val bindNotifyPage: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Holds the data string from the last determine/pwd reply that carried code "0"; it starts
     * empty.
     */
    val bindPwdString: MutableLiveData<String> by lazy { MutableLiveData("") }
    /**
     * Null until getSystemAvatar gets a code "0" reply, then replaced by that reply's list; if the
     * reply's data is null, it becomes null again, so the next call fetches again.
     */
    private var mAvatars: List<AvatraInfo>? = null

    /**
     * The when has only an empty else branch, so clicks reach BaseViewModel and are otherwise
     * ignored.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            else -> {

            }
        }
    }


    /**
     * 请求 determine/pwd 接口，结果写入 bindPwdString
     */
    fun getDeterminePwd() {
        // The map stays empty, so Gson serializes it to "{}" and that is the whole request
        // payload.
        val map = HashMap<String, String>()
        val url = getHost() + "/center-client/sys/user/determine/pwd"

        // Without an application context the loading dialog gets an empty string as its text.
        val strings = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
        val json = ConfigRetrofit.gson.toJson(map)
        launchRequest {
            loadingChange.showDialog.emit(strings)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var body: RequestBody = json.toRequestBody(mediaType)
            // 请求体加密，失败时沿用明文 JSON
            try {
                val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
                val bytes = json.toByteArray(StandardCharsets.UTF_8)
                // The result of EncryptUtils.encrypt replaces the plain body but keeps the same
                // JSON media type.
                val encryptAuth = EncryptUtils.encrypt(bytes)
                body = encryptAuth.toRequestBody(mediaType)
            } catch (e: Exception) {
                e.stackTrace
            }
            // The outer runCatching catches failures of the request and await; the inner one below
            // catches exceptions thrown while handling a reply that did arrive.
            runCatching {
                Post<BaseEntity<String>>(url) {
                    this.body = body
                }.await()
            }.onSuccess {
                // The dialog is dismissed before the reply is examined, so the token, IP and toast
                // handling all happen after it closes.
                this.let { _ ->
                    loadingChange.dismissDialog.emit(false)
                    runCatching {
                        // Success is the string "0" only; a null code fails TextUtils.equals and
                        // falls into the error branch.
                        if (TextUtils.equals(it.code, "0")) {
                            val data = it.data
                            "getDeterminePwd=$data".logE()
                            // setValue, unlike postValue, must run on the main thread, so this
                            // line depends on launchRequest delivering the block there.
                            bindPwdString.setValue(data)
                        } else {
                            // The token and IP checks compare the code with each XmError's key,
                            // while the SMS check below compares it with the entry's value.
                            if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                                onTokenError(it.msg)
                            } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                                onIpLimitError()
                            } else {
                                if (true) {
                                    ToastUtils.show(it.msg)
                                }
                            }
                            // The exception is built only so its errorLog can be logged; it is not
                            // thrown.
                            if (it.code == XmError.SMS_Xm_ERROR.value) {
                                val xmAppException =
                                    XmAppException(XmError.SMS_Xm_ERROR, null)
                                "getDeterminePwd=${xmAppException.errorLog}".logE()
                            } else {
                                val xmAppException =
                                    XmAppException(it.code ?: "", it.msg, "")
                                "getDeterminePwd=${xmAppException.errorLog}".logE()
                            }
                        }
                    }.onFailure { e ->
                        LogUtils.d("error_api postRequest onError ${e.message}")
                        // A failure while handling the reply takes the same onErrorDeal path as a
                        // network failure, with true as the second argument.
                        val xmAppException = ExceptionUtils.toXmAppException(e)
                        onErrorDeal(xmAppException, true)
                        "getDeterminePwd=${xmAppException.errorLog}".logE()
                    }
                }
            }.onFailure { e ->
                val xmAppException = ExceptionUtils.toXmAppException(e)
                onErrorDeal(xmAppException, true)
                "getDeterminePwd=${xmAppException.errorLog}".logE()
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (true) {
                    loadingChange.dismissDialog.emit(false)
                }
            }
        }
    }

    /**
     * Returns at once for a null or empty path. When isUpdateApi is true, the file goes to
     * getHost() plus the userIcon endpoint; otherwise it goes to getConfigHost() plus the config
     * upload endpoint. Both replies are read as UploadUserIconBean and saved as the avatar. With
     * needDel true, the local file is deleted only after a code "0" reply.
     */
    fun upLoadImage(path: String?, isUpdateApi: Boolean = true, needDel: Boolean = false) {
        if (TextUtils.isEmpty(path))
            return
        val baseUrl = if (isUpdateApi) getHost() else getConfigHost()
        val url = if (isUpdateApi) {
            baseUrl + "/center-client/center/upload/userIcon"
        } else {
            baseUrl + "/config-client/upload/"
        }
        // The map is empty, so the loop adds nothing and the request carries only the file part.
        val map = HashMap<String, String>()
        val formfile = path ?: ""
        val strings = AppContextHolder.getContext()?.getString(R.string.pictureUploading) ?: ""
        launchRequest {
            loadingChange.showDialog.emit(strings)
            runCatching {
                Post<BaseEntity<UploadUserIconBean>>(url) {
                    for (key in map.keys) {
                        param(key, map[key])
                    }
                    // The local file is attached as the form parameter named "file".
                    param("file", File(formfile))
                }.await()
            }.onSuccess {
                loadingChange.dismissDialog.emit(false)
                runCatching {
                    if (TextUtils.equals(it.code, "0")) {
                        val bean = it.data
                        var path = bean?.filePath
                        path = if (path != null && path.contains("http")) path else "https://$path"
                        // Type 1 makes doUpdateUserInfoApi send only the avatar, so the sex
                        // argument 0 is not sent.
                        doUpdateUserInfoApi(path, 0, 1)
                        // Deletion runs right after doUpdateUserInfoApi returns, and on a non-"0"
                        // reply or a failure the local file is kept.
                        if (needDel) {
                            File(formfile).delete()
                        }
                    } else {
                        if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(it.msg)
                        } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            if (true) {
                                ToastUtils.show(it.msg)
                            }
                        }
                        // Both branches show the generic upload-error text after any message toast
                        // shown above, so a failed upload can produce two toasts.
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                            ToastUtils.show(
                                AppContextHolder.getContext()
                                    ?.getString(R.string.upload_image_error) ?: ""
                            )
                        } else {
                            XmAppException(it.code ?: "", it.msg, "")
                            ToastUtils.show(
                                AppContextHolder.getContext()
                                    ?.getString(R.string.upload_image_error) ?: ""
                            )
                        }
                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message} $url")
                    // A failure inside reply handling also shows the upload-error toast, the same
                    // as a network failure below.
                    onErrorDeal(ExceptionUtils.toXmAppException(e), true)
                    ToastUtils.show(
                        AppContextHolder.getContext()
                            ?.getString(R.string.upload_image_error) ?: ""
                    )
                }
            }.onFailure { e ->
                val xmAppException = ExceptionUtils.toXmAppException(e)
                onErrorDeal(xmAppException, true)
                ToastUtils.show(
                    AppContextHolder.getContext()
                        ?.getString(R.string.upload_image_error) ?: ""
                )
                LogUtils.d("error_api postRequest onError ${e.message} $url")
                if (true) {
                    loadingChange.dismissDialog.emit(false)
                }
            }
        }
    }

    /**
     * 更新用户信息（头像或性别）
     */
    fun doUpdateUserInfoApi(
        headImageUrl: String,
        sex: Int,
        type: Int
    ) {
        // iconUrl starts as the given URL and is rewritten only when that URL is not empty.
        var iconUrl = headImageUrl
        val user: User = UserManager.getInstance().user
        if (!StringUtils.isEmpty(headImageUrl)) {
            iconUrl = headImageUrl.replace("http:", "https:")
        }
        val map = HashMap<String, String>()
        // Exactly one key is sent: type 1 sends {"avatar": url}; any other type sends the sex as a
        // decimal string, so sex 2 gives {"sex":"2"}.
        if (type == 1) {
            map["avatar"] = iconUrl
        } else {
            map["sex"] = sex.toString() + ""
        }
        val url = getHost() + "/center-client/sys/user/modify/user/info"

        val strings = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
        val json = ConfigRetrofit.gson.toJson(map)
        // A val snapshot of the converted URL, used to update the cached user once the reply
        // arrives.
        val finalHeadImageUrl = iconUrl
        launchRequest {
            loadingChange.showDialog.emit(strings)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var body = json.toRequestBody(mediaType)
            // 请求体加密，失败时沿用明文 JSON
            try {
                val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
                val bytes = json.toByteArray(StandardCharsets.UTF_8)
                val encryptAuth = EncryptUtils.encrypt(bytes)
                body = encryptAuth.toRequestBody(mediaType)
            } catch (e: Exception) {
                e.stackTrace
            }

            runCatching {
                Post<BaseEntity<Any>>(url) {
                    this.body = body
                }.await()
            }.onSuccess {
                this.let { _ ->
                    loadingChange.dismissDialog.emit(false)
                    runCatching {
                        if (TextUtils.equals(it.code, "0")) {
                            val data = it.data
                            // The avatar is stored locally only for type 1 and a non-empty URL.
                            if (type == 1) {
                                if (!StringUtils.isEmpty(finalHeadImageUrl)) {
                                    user.avatar = finalHeadImageUrl
                                }
                            }
                            // The sex is stored only when type is not 1 and sex is at least 0; sex
                            // -1 with type 0 is still sent as {"sex":"-1"}, but the local User
                            // stays unchanged.
                            if (sex >= 0) {
                                if (type != 1) {
                                    val mUser: User = UserManager.getInstance().user
                                    mUser.sex = sex
                                }
                            }
                            // The page and the event's listeners are told to refresh only after
                            // the server reports code "0".
                            bindNotifyPage.setValue(true)
                            // Posts a MessageEvent with code 1000 to the default EventBus.
                            EventBus.getDefault().post(MessageEvent(1000))
                            showToastTip(
                                true,
                                AppContextHolder.getContext()?.getString(R.string.modifySuccess) ?: ""
                            )
                        } else {
                            if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                                onTokenError(it.msg)
                            } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                                onIpLimitError()
                            } else {
                                if (true) {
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
                        LogUtils.d("error_api postRequest onError ${e.message}")
                        onErrorDeal(ExceptionUtils.toXmAppException(e), true)
                    }
                }
            }.onFailure { e ->
                val xmAppException = ExceptionUtils.toXmAppException(e)
                onErrorDeal(xmAppException, true)
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (true) {
                    loadingChange.dismissDialog.emit(false)
                }
            }
        }
    }

    /**
     * 获取server端不动的默认头像，如果为0则上传头像为第一个
     * @param isShowLoading 是否显示加载对话框
     */
    fun getSystemAvatar(pos: Int, isShowLoading: Boolean = true) {
        // With a cached, non-empty list and pos >= 0, the choice is served from the cache. In that
        // case a pos past the end does nothing at all: with 3 cached avatars, pos 5 sends no
        // request and makes no update.
        if (pos >= 0 && mAvatars != null && mAvatars!!.isNotEmpty()) {
            if (mAvatars!!.size > pos) {
                val info = mAvatars?.let { safeGet(pos, it) }
                var path = info?.filePath
                path = if (path != null && path.contains("http")) path else "https://$path"
                doUpdateUserInfoApi(path, 0, 1)
            }
        } else {
            // Reached when pos is negative or nothing is cached; a call with pos -1 only loads and
            // caches the list.
            val url = getConfigHost() + "/config-client/config/getSystemAvatar"
            val map = HashMap<String, String>()
            val strings = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
            launchRequest {
                // isShowLoading controls only whether the dialog is shown; the dismiss below is
                // emitted either way.
                if (isShowLoading) {
                    loadingChange.showDialog.emit(strings)
                }
                runCatching {
                    Get<BaseEntity<List<AvatraInfo>>>(url) {
                        for (key in map.keys) {
                            param(key, map[key])
                        }
                    }.await()
                }.onSuccess {
                    this.let { _ ->
                        loadingChange.dismissDialog.emit(false)
                        runCatching {
                            if (TextUtils.equals(it.code, "0")) {
                                val data = it.data
                                mAvatars = data
                                var path: String? = null
                                // The same bounds apply to the fresh list: if pos is past its end,
                                // the list is cached and no avatar update is sent.
                                if (pos >= 0 && mAvatars != null && mAvatars!!.isNotEmpty() && mAvatars!!.size > pos) {
                                    val info = mAvatars?.let { it1 -> safeGet(pos, it1) }
                                    path = info?.filePath
                                    path =
                                        if (path != null && path.contains("http")) path else "https://$path"
                                    doUpdateUserInfoApi(path ?: "", 0, 1)
                                }
                            } else {
                                // Unlike the other requests, other non-"0" codes show no toast
                                // here.
                                if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                                    onTokenError(it.msg)
                                } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                                    onIpLimitError()
                                }
                                if (it.code == XmError.SMS_Xm_ERROR.value) {
                                    XmAppException(XmError.SMS_Xm_ERROR, null)
                                } else {
                                    XmAppException(it.code ?: "", it.msg, "")
                                }
                            }
                        }.onFailure { e ->
                            val xmAppException = ExceptionUtils.toXmAppException(e)
                            // This request passes false as onErrorDeal's second argument, where
                            // the other requests pass true.
                            onErrorDeal(xmAppException, false)
                            LogUtils.d("error_api getRequest ${e.message}")
                        }
                    }
                }.onFailure { e ->
                    loadingChange.dismissDialog.emit(false)
                    LogUtils.d("error_api getRequest ${e.message} ")
                    val xmAppException = ExceptionUtils.toXmAppException(e)
                    onErrorDeal(xmAppException, false)
                }
            }
        }
    }
}
