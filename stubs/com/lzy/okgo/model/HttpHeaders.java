// Stand-in for the OkGo library (com.lzy.okgo.model.HttpHeaders): request headers by name, in the
// order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    /** Sets {@code key} to {@code value}; null keys or values are ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** Copies every header of {@code other} into this one. */
    public void put(HttpHeaders other) {
        if (other != null) {
            headers.putAll(other.headers);
        }
    }

    public String get(String key) {
        return headers.get(key);
    }

    public Set<String> getNames() {
        return headers.keySet();
    }

    @Override
    public String toString() {
        return "HttpHeaders" + headers;
    }
}
