// Stand-in for the OkGo library (com.lzy.okgo.callback.Callback): what a request reports to. The
// body is converted on the background thread; the other methods run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * OkGo's Callback also has onStart, onCacheSuccess and progress methods.
 */
public interface Callback<T> {

    /** Turns the HTTP response into the body; runs on the background thread. Throwing makes it an error. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Called after onSuccess or onError. */
    void onFinish();
}
