// Stand-in for the OkGo library (com.lzy.okgo.request.PostRequest): a POST whose params go in a
// form-encoded body, or whose body is the JSON text given to upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder buildRequest(HttpUrl httpUrl) {
        if (json != null) {
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            return new okhttp3.Request.Builder().url(httpUrl).post(RequestBody.create(json, type));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(httpUrl).post(form.build());
    }
}
