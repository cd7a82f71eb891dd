// Stand-in for the OkGo library (com.lzy.okgo.request.base.Request): a request being built (headers,
// params, tag) and run with execute(callback) on OkHttp's threads, reporting on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {

    private static Handler mainHandler;

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return self();
    }

    /** Adds one parameter, as text; a null value is left out. */
    public R params(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return self();
    }

    public R params(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request for {@code httpUrl} with the params in place; headers and tag are added after. */
    protected abstract okhttp3.Request.Builder buildRequest(HttpUrl httpUrl);

    /**
     * Sends the request on OkHttp's threads. A 2xx response is converted there with
     * {@link Callback#convertResponse}; then onSuccess or onError, and onFinish, run on the main looper.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                throw new IllegalArgumentException("Not an http(s) URL: " + url);
            }
            okhttp3.Request.Builder builder = buildRequest(httpUrl);
            for (String name : headers.getNames()) {
                builder.header(name, headers.get(name));
            }
            builder.tag(tag);
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw), raw);
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> result) {
        synchronized (Request.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> {
            try {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            } finally {
                callback.onFinish();
            }
        });
    }
}
