// Stand-in for the OkGo library (com.lzy.okgo.callback.AbsCallback): a Callback whose onError and
// onFinish do nothing, for subclasses to override what they need.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
