/*
 * Posts jsonBody, encrypted when possible, to path through TestSystemMsgPostCall on an IO
 * coroutine, showing and hiding a loading dialog around the call. A reply with code "0" ends the
 * call with no further action. Any other code goes to model's token, IP-limit or toast handling
 * and then to callback.failed. Transport and conversion failures are logged through ErrorLogger
 * and converted by ExceptionConverter before reaching the callback. The class is a suspend
 * (CoroutineScope) -> Unit, so an instance can be passed wherever such a block is expected.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import errors.ExceptionConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets

class TestSystemMsgRequest(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val tag: Any? = null,
    block: (RequestCallback.() -> Unit)? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Built once per instance, so repeated invocations report to the same callback.
     */
    private val callback = RequestCallback().apply { block?.invoke(this) }

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            model.loadingChange.showDialog.postValue(loadingMessage)
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The body lives in a Ref so TestSystemMsgBodyBlock reads the final value, encrypted or
        // plain, when the post call applies it.
        val newBody = Ref.ObjectRef<RequestBody>()
        newBody.element = jsonBody.toRequestBody(mediaType)
        // Send the encrypted body; the plain JSON body stays if encryption fails
        try {
            val encryptStr = EncryptUtils.encrypt(jsonBody.toByteArray(StandardCharsets.UTF_8))
            newBody.element = encryptStr.toRequestBody(mediaType)
        } catch (e2: Exception) {
            e2.stackTrace
        }
        // A bound reference of type (BodyRequest) -> Unit, accepted where TestSystemMsgPostCall
        // expects BodyRequest.() -> Unit.
        val postBodyBlock = TestSystemMsgBodyBlock(newBody)::invoke
        val result: Result<BaseEntity<Any?>> = runCatching {
            val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
                // this is the async coroutine's scope; the cast restores the type that
                // TestSystemMsgPostCall returns as Any?.
                TestSystemMsgPostCall(path = path, tag = tag, block = postBodyBlock)(this) as BaseEntity<Any?>
            }
            com.drake.net.internal.NetDeferred(deferred).await()
        }
        result.onSuccess {
            if (isShowDialog) {
                model.loadingChange.dismissDialog.postValue(false)
            }
            try {
                // A null code is unequal to "0" under TextUtils.equals and takes the error branch.
                if (TextUtils.equals(it.code, "0")) {
                    it.data
                } else {
                    val key = it.code

                    when (key) {
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                            model.onTokenError(it.msg)
                        }

                        XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                            model.onIpLimitError()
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
                }
            } catch (e: Throwable) {
                // A throw while handling the reply is only logged; callback.failed is not called
                // on that path.
                ErrorLogger.logError(
                    "error_api postRequest onError ${e.message}",
                    arrayOf<Any>(),
                    e,
                    model,
                    isShowErrorToast
                )
            }
        }
        result.onFailure {
            // Logs whatever ErrorLogger.onError returns, then reports the converted error code and
            // message to the callback.
            LogUtils.d("error_api postRequest onError ${ErrorLogger.onError(it, model, isShowErrorToast)}")
            ExceptionConverter.convert(it).let { e -> callback.failed(e.errCode, e.errorMsg) }
            if (isShowDialog) {
                model.loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
