/*
 * Runs one free-spin draw against the backend and applies the result to a BigSpinViewModel. invoke
 * builds a JSON body and tries to replace it with an encrypted form. The body goes through a
 * shared Ref.ObjectRef to PlayFreeRouletteBodyUpdate, which PlayFreeRouletteRequest calls while
 * building the POST. The request runs in an async block on Dispatchers.IO and is awaited inside
 * runCatching, so request and conversion failures reach onFailure. A code of "0" updates the
 * free-spin count and the prize; any other code, or any thrown error, clears the spin state and
 * reports an XmAppException.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import errors.ExceptionMapper
import config.BaseInfoHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 *  请求后端免费转盘抽奖, 并处理返回结果
 */
class PlayFreeRouletteCoroutine(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    viewModel: BigSpinViewModel
) {

    /**
     * Filled from the constructor in init and never reassigned afterwards.
     */
    private var model: BaseViewModel
    private var viewModel: BigSpinViewModel
    private var loadingMessage: String
    private var jsonBody: String
    private var path: String
    private var isShowErrorToast: Boolean
    private var isShowDialog: Boolean

    init {
        this.model = model
        this.viewModel = viewModel
        this.loadingMessage = loadingMessage
        this.jsonBody = jsonBody
        this.path = path
        this.isShowErrorToast = isShowErrorToast
        this.isShowDialog = isShowDialog
    }


    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            // The matching dismiss is posted on both the success and the failure path below.
            model.loadingChange.showDialog.postValue(loadingMessage)
        }

        val type = "application/json; charset=utf-8".toMediaTypeOrNull()
        val newBody = Ref.ObjectRef<RequestBody>()
        // Plain JSON is set first, so this is the body sent if encryptAuth throws below.
        newBody.element = RequestBody.create(type, jsonBody)
        try {
            val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
            val bytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
            var bs = EncryptUtils.encryptAuth(bytes)
            // The Ref is read only later, when the request builder runs its callback, so the
            // encrypted body set here is what goes out.
            newBody.element = RequestBody.create(type, bs)
        } catch (e: Exception) {
            e.stackTrace
        }
        runCatching {
            // SupervisorJob gives the async its own parent job, so a failure is held by the
            // Deferred and rethrown by await into runCatching instead of cancelling scope.
            // Dispatchers.IO is used because the request calls the blocking execute().
            val deferred = scope.async(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
                PlayFreeRouletteRequest(path, null, PlayFreeRouletteBodyUpdate(newBody)).invoke(this)
            }
            com.drake.net.internal.NetDeferred(deferred).await()
        }.onSuccess { result ->
            if (isShowDialog) {
                model.loadingChange.dismissDialog.postValue(false)
            }
            try {
                if (TextUtils.equals(result.code, "0")) {
                    var mFreeWinPrize = result.data
                    // The count before this spin, 0 when no spin is bound; for example, 3 makes
                    // the label show 2.
                    var freeGoPlay = viewModel.bindCurFreeSpin.value?.freeCount ?: 0
                    if (freeGoPlay > 0) {
                        viewModel.updateFreeGoTxt(freeGoPlay - 1)
                    }
                    viewModel.bindCurFreeSpin.value?.let {
                        // The count is then overwritten by the value the server returns, or 0 when
                        // data is null.
                        it.freeCount = if (mFreeWinPrize != null) mFreeWinPrize.freeCount else 0
                    }
                    viewModel.bindFreeWinPrize.value = result.data
                } else {
                    // Token errors and the IP-risk code go to their own handlers and show no
                    // toast; other codes toast only when isShowErrorToast is set.
                    if (TextUtils.equals(
                            result.code,
                            XmError.TOKEN_ERROR.key
                        ) || TextUtils.equals(
                            result.code,
                            XmError.TOKEN_ERROR1.key
                        )
                    ) {
                        model.onTokenError(result.msg)
                    } else if (TextUtils.equals(
                            result.code,
                            XmError.ACCOUNT_RISK_INVALID_IP.key
                        )
                    ) {
                        model.onIpLimitError()
                    } else if (isShowErrorToast) {
                        ToastUtils.show(result.msg)
                    }
                    // This check compares with SMS_Xm_ERROR's value rather than its key and maps
                    // to a fixed exception; any other code keeps the server's code and message,
                    // with a null code turned into an empty string.
                    val mBaseEntity = if (TextUtils.equals(
                            result.code,
                            XmError.SMS_Xm_ERROR.value
                        )
                    ) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        var msg = result.msg
                        var code = result.code
                        XmAppException(code ?: "", msg, "")
                    }
                    viewModel.setPlaySpin(false)
                    viewModel.dealPlayRouleError(mBaseEntity, true)
                }
            } catch (e: Throwable) {
                // Reached when applying a response throws; the dialog has already been dismissed,
                // so only the error is reported.
                LogUtils.d("error_api postRequest onError ${e.message}")
                var mBaseEntity = ExceptionMapper.toAppException(e)
                model.onErrorDeal(mBaseEntity, isShowErrorToast)
                viewModel.setPlaySpin(false)
                viewModel.dealPlayRouleError(mBaseEntity, true)
            }
        }.onFailure {
            // Request, await and conversion failures are reported the same way as a failed code,
            // and the dialog is dismissed afterwards.
            var mBaseEntity = ExceptionMapper.toAppException(it)
            model.onErrorDeal(mBaseEntity, isShowErrorToast)
            viewModel.setPlaySpin(false)
            viewModel.dealPlayRouleError(mBaseEntity, true)
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) {
                model.loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
