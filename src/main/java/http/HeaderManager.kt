/*
 * Builds request headers anew on each call from the saved token, the device id and a fixed OS
 * code. Posts go out as JSON through OkGo with those headers, and the param helpers hand out new
 * empty maps for callers to fill.
 */
package http

import app.AppContextHolder
import com.live.fox.common.JsonCallback
import com.live.fox.utils.DeviceIdUtils
import com.live.fox.utils.EncryptUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import config.CoroutineUtils
import json.GsonHolder

/**
 * What every request to the app's server carries: the session token, this device's id and the
 * OS, as headers; and the common body params.
 */
object HeaderManager {

    /**
     * Read on every call, so a token saved after login goes with the next request. udid is ""
     * without an app context, and "os" matches AppConfig.osType.
     */
    @JvmStatic
    fun headers(): Map<String, String> = mapOf(
        "token" to CoroutineUtils.getToken(),
        "udid" to (AppContextHolder.getContext()?.let { DeviceIdUtils.getDeviceId(it) } ?: ""),
        "os" to "1",
    )

    @JvmStatic
    fun getCommonHeaders(): HttpHeaders = HttpHeaders().apply { headers().forEach { (k, v) -> put(k, v) } }

    @JvmStatic
    fun getHeaders(): HttpHeaders = getCommonHeaders()

    /**
     * Each call returns a new map, so callers never share params.
     */
    @JvmStatic
    fun createParams(): MutableMap<String?, Any?> = HashMap()

    @JvmStatic
    fun create(): MutableMap<String?, Any?> = createParams()

    @JvmStatic
    fun getCommonParams(): HashMap<String, Any> = HashMap()

    @JvmStatic
    fun getBaseParams(): HashMap<String, Any> = HashMap()

    /** Posts the params as JSON, encrypted within a session, with the common headers. */
    @JvmStatic
    fun <T> post(tag: String, url: String, params: Map<*, *>, callback: JsonCallback<T>) {
        val json = GsonHolder.gson.toJson(params)
        val body = try {
            // If encryption throws, the plain JSON is sent instead.
            EncryptUtils.encrypt(json.toByteArray())
        } catch (e: Exception) {
            json
        }
        // The tag lets this request be cancelled by tag through OkGo; the callback receives the
        // outcome.
        OkGo.post<T>(url).tag(tag).headers(getCommonHeaders()).upJson(body).execute(callback)
    }
}
