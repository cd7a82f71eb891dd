/*
 * Works inside OkGo's callback flow. convertResponse parses the body and saves code and msg in
 * fields, then onSuccess passes them on with the converted data. T is read from the subclass's
 * generic superclass, so callers use a concrete subclass such as new JsonCallback<List<X>>() {}.
 */
package com.live.fox.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import json.GsonHolder;

/**
 * Reads the server's reply {code, msg, data}: data is turned into T (a String T gets data's
 * JSON text) and handed to onSuccess with the code and message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private String urlTag = "";
    private int code;
    private String msg;

    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag;
    }

    public String getUrlTag() {
        return urlTag;
    }

    public abstract void onSuccess(int code, String msg, T data);

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // A body that is not a JSON object, or a reply without code, throws here instead of
        // reaching onSuccess.
        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        code = reply.get("code").getAsInt();
        // An absent or JSON-null msg becomes empty text.
        msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
        JsonElement data = reply.get("data");
        // Null data ends here with a null T, even when T is String.
        if (data == null || data.isJsonNull()) return null;
        Type type = dataType();
        // For example, data 5 gives "5", and data {"a":1} gives its JSON text {"a":1}.
        if (type == String.class) {
            @SuppressWarnings("unchecked")
            T text = (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            return text;
        }
        return GsonHolder.getGson().fromJson(data, type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(code, msg, response.body());
    }

    private Type dataType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // A raw subclass, or one whose parent has no type argument, makes Gson parse into Object,
        // which yields maps and lists.
        return Object.class;
    }
}
