package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.data.entity.Follow
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import com.drake.net.request.converter
import errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import com.drake.net.request.setKType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GetMyFollowRequest(
    private val isShowDialog: Boolean,
    private val baseModel: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val followViewModel: FollowFansViewModel
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            baseModel.loadingChange.showDialog.postValue(loadingMessage)
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var postBodyBlock = jsonBody.toRequestBody(mediaType)
        // Send the encrypted body; the plain JSON body stays if encryption fails
        try {
            val originalString = jsonBody
            val encryptStr = EncryptUtils.encrypt(originalString.toByteArray(StandardCharsets.UTF_8))
            postBodyBlock = encryptStr.toRequestBody(mediaType)
        } catch (e2: Exception) {
            e2.stackTrace
        }
        val result: Result<BaseEntity<ArrayList<Follow>?>> = runCatching {
            val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
                val builder = com.drake.net.request.BodyRequest()
                builder.setPath(path)
                builder.method = Method.POST
                builder.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
                builder.tag(null)
                builder.body = postBodyBlock
                com.drake.net.NetConfig.requestInterceptor?.interceptor(builder)
                builder.okHttpRequest.setKType(
                    typeOf<BaseEntity<ArrayList<Follow>?>>()
                )
                val response = builder.okHttpClient.newCall(builder.buildRequest()).execute()
                try {
                    response.request.converter()
                        .onConvert(typeOf<BaseEntity<ArrayList<Follow>?>>().javaType, response) as BaseEntity<ArrayList<Follow>?>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (throwable: Throwable) {
                    throw ConvertException(response, cause = throwable)
                }
            }
            com.drake.net.internal.NetDeferred(deferred).await()
        }
        result.onSuccess {
            if (isShowDialog) {
                baseModel.loadingChange.dismissDialog.postValue(false)
            }
            try {
                if (TextUtils.equals(it.code, "0")) {
                    val list = it.data
                    val arrayList = ArrayList<CommonUserItemModel>()
                    list?.apply {
                        this.forEach {
                            arrayList.add(CommonUserItemModel(it,followViewModel))
                        }
                    }
                    val oldList = followViewModel.bindMyFollowData.value
                    if (followViewModel.followPage == 0) {
                        followViewModel.bindMyFollowData.value = arrayList
                    } else {
                        oldList?.apply {
                            this.addAll(arrayList)
                        }
                        followViewModel.bindMyFollowData.value = oldList
                    }
                    followViewModel.bindFollowLoadMoreEnable.value = list?.size == 20
                    followViewModel.closeState()
                } else {
                    val key = it.code

                    when (key) {
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                            baseModel.onTokenError(it.msg)
                        }

                        XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                            baseModel.onIpLimitError()
                        }

                        else -> {
                            if (isShowErrorToast) {
                                ToastUtils.showToast(it.msg)
                            }
                        }
                    }
                    val exception = if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(
                        XmError.SMS_Xm_ERROR, null
                    ) else XmAppException(it.code.orEmpty(), it.msg, "")
                    followViewModel.closeState()
                }
            } catch (e: Throwable) {
                ErrorLogger.logError(
                    "error_api postRequest onError ${e.message}",
                    arrayOf<Any>(),
                    e,
                    baseModel,
                    isShowErrorToast
                )
                followViewModel.closeState()
            }
        }
        result.onFailure {
            baseModel.onErrorDeal(ErrorMapper.map(it), isShowErrorToast)
            followViewModel.closeState()
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) {
                baseModel.loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
