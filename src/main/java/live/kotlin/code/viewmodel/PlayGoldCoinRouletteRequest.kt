/*
 * Sends one gold-coin spin draw and applies the result to a BigSpinViewModel.
 * PlayGoldCoinRouletteRequest builds a blocking POST, lets the optional block and then the global
 * interceptor edit it, and converts the response to BaseEntity<BigSpinCoinWinPrizeEntity>.
 * playGoldCoinRouletteRequest builds the body and tries to encrypt it, then passes it through a
 * shared Ref to RequestBodySetter. It awaits postRequest on Dispatchers.IO inside runCatching. On
 * code "0" it deducts the coin cost when goldCoinFlag is 1 and updates the spin count and prize;
 * other codes and thrown errors clear the spin state and go to dealPlayRouleError.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import config.BaseInfoHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.MoneyUtils
import com.live.fox.utils.ToastUtils
import errors.toXmAppException
import java.util.concurrent.CancellationException
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *  以 POST 方式请求金币转盘抽奖接口, 返回结果解析为 [BaseEntity]
 * @param path 请求地址
 * @param tag 标记
 * @param block 请求前修改请求体
 */
class PlayGoldCoinRouletteRequest (
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<BigSpinCoinWinPrizeEntity> {
        val builder = BodyRequest()
        builder.setPath(path)
        builder.method = Method.POST
        // When the context has no CoroutineExceptionHandler, null is passed as the group.
        builder.setGroup(scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
        builder.tag(tag)
        // block receives the builder after path and POST are set and before buildRequest() builds the
        // request.
        block?.invoke(builder)
        // The interceptor runs after block, so it can see or override the body set there.
        com.drake.net.NetConfig.requestInterceptor?.interceptor(builder)

        val typeToken = typeOf<BaseEntity<BigSpinCoinWinPrizeEntity>>()
        builder.okHttpRequest.setKType(typeToken)
        val request = builder.buildRequest()
        // 执行请求时的异常直接抛出, 只有解析结果时的异常才包装为 ConvertException
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            return response.request.converter().onConvert(
                    typeOf<BaseEntity<BigSpinCoinWinPrizeEntity>>().javaType, response) as BaseEntity<BigSpinCoinWinPrizeEntity>
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown as they are; any other conversion error
            // is wrapped with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}

/**
 * 玩法-金币模式
 */
internal suspend fun BigSpinViewModel.playGoldCoinRouletteRequest(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    goldCoinFlag:Int
) {

    // The dismiss is posted at the start of onSuccess and at the end of onFailure.
    if (isShowDialog) {
        model.loadingChange.showDialog.postValue(loadingMessage)
    }

    val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val ref = Ref.ObjectRef<RequestBody>()
    // Unencrypted JSON is set first; if encryptAuth throws, this is the body that is sent.
    ref.element = jsonBody.toRequestBody(jsonType)


    try {
        val baseInfo = BaseInfoHolder.baseInfo
        // Kotlin's toByteArray() defaults to UTF-8; the encrypted bytes replace the plain body in
        // ref before the request reads it.
        ref.element = EncryptUtils.encryptAuth(jsonBody.toByteArray()).toRequestBody(jsonType)
    } catch (e: Exception) {
        e.stackTrace
    }
    runCatching {
        // coroutineScope returns the Deferred itself. Because of the explicit SupervisorJob, the
        // async is not its child, so coroutineScope does not wait for it, and any failure is
        // rethrown by the await that follows, inside runCatching.
        coroutineScope {
            async(Dispatchers.IO + SupervisorJob()) {
                // RequestBodySetter is handed the Ref itself, which holds the encrypted body when
                // encryption succeeded.
                postRequest<BigSpinCoinWinPrizeEntity>(path, null, RequestBodySetter(ref))
            }
        }.await()
    }.onSuccess {


        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }

        try {
            if (TextUtils.equals(it.code, "0")) {

                // data is cast to a nullable type, so a missing prize gives null here instead of a
                // cast failure.
                var entity = it.data as BigSpinCoinWinPrizeEntity?

                if (goldCoinFlag == 1) {
                    // The cost is coin multiplied by times, each 0 when its config is unset; for
                    // example, coin 10 and times 5 deduct 50, so a balance of 120 becomes 70.
                    curGoldCoin -= (curCoinConfig?.coin ?: 0) * (curTimeConfig?.times ?: 0)
                    // A negative result leaves the shown balance unchanged, although curGoldCoin
                    // keeps the negative value.
                    if (curGoldCoin >= 0) {
                        bindBalance.value = MoneyUtils.toBalanceText(MoneyUtils.westMoney(curGoldCoin))
                    }
                }

                // The label shows one fewer than the count before this spin, so 4 gives 3; the
                // count is then replaced by the server's value, or by 0 when entity is null.
                if ((bindCurCoinSpin.value?.freeCount ?: 0) > 0) {
                    updateCoinGoText(bindCurCoinSpin.value?.freeCount?.minus(1) ?: 0)
                }
                bindCurCoinSpin.value?.apply {
                    freeCount = entity?.freeCount ?: 0
                }

                bindCoinWinPrize.value = entity
            } else {
                // Token and IP-risk codes go to their own handlers; any other failing code shows a
                // toast only if isShowErrorToast is set.
                if (it.code == XmError.TOKEN_ERROR.key
                    ||
                    it.code == XmError.TOKEN_ERROR1.key
                ) {
                    model.onTokenError(it.msg)
                } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    model.onIpLimitError()
                } else if (isShowErrorToast) {
                    ToastUtils.showToast(it.msg)
                }

                // This check compares with SMS_Xm_ERROR's value rather than its key; other codes
                // keep the server's code and message, with a null code turned into an empty
                // string.
                val exception = if (it.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else {
                    XmAppException(it.code ?: "", it.msg, "")
                }
                setPlaySpin(false)
                dealPlayRouleError(exception)
            }
        } catch (e: Throwable) {

            // Reached if applying a successful response throws; by then the dialog has already
            // been dismissed.
            LogUtils.d("error_api postRequest onError " + e.message)

            val appException = e.toXmAppException()
            model.onErrorDeal(appException, isShowErrorToast)

            setPlaySpin(false)
            dealPlayRouleError(appException)

        }
    }.onFailure {
        // Covers failures of the request, of its await, and of response conversion.
        val appException = it.toXmAppException()
        model.onErrorDeal(appException, isShowErrorToast)
        setPlaySpin(false)
        dealPlayRouleError(appException)
        LogUtils.d("error_api postRequest onError " + it.message)
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
    }
}
