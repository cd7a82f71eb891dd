// Stand-in for the Net library (com.drake.net): a request with a body (POST). The body is the
// one set in `body`, else a multipart body when a file param was added, else a form body.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

class BodyRequest : BaseRequest() {
    /** When set, sent as it is and the params are ignored. */
    var body: RequestBody? = null

    private val fields = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<String, File>>()

    init {
        method = Method.POST
    }

    /** A form field (a multipart text part when files are sent). Null is skipped. */
    override fun param(name: String, value: String?) {
        if (value != null) fields.add(name to value)
    }

    /** A multipart file part, its content type guessed from the file name. Null is skipped. */
    fun param(name: String, value: File?) {
        if (value != null) files.add(name to value)
    }

    override fun requestBody(): RequestBody {
        body?.let { return it }
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            fields.forEach { (name, value) -> form.add(name, value) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (name, value) -> multipart.addFormDataPart(name, value) }
        files.forEach { (name, file) ->
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                .toMediaTypeOrNull()
            multipart.addFormDataPart(name, file.name, file.asRequestBody(type))
        }
        return multipart.build()
    }
}
