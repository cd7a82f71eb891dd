/*
 * Routes an OkGo results reply. A code-0 reply goes to the presenter's onResults, while any other
 * code or a transport error shows a message on the dialog; nothing happens once the dialog is no
 * longer added.
 */
package com.live.fox.common;

import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.lzy.okgo.model.Response;

import java.util.List;

/** Hands a results reply to the presenter, or its error to the dialog, while the dialog is up. */
public class ResultCallback extends JsonCallback<List<CpGameResultInfoVO>> {
    private final LotteryPresenter presenter;

    public ResultCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String msg, List<CpGameResultInfoVO> results) {
        if (!presenter.view.isAdded()) return;
        if (code != 0) {
            presenter.view.onErrorMessage(msg);
        } else {
            presenter.onResults(results);
        }
    }

    @Override
    public void onError(Response<List<CpGameResultInfoVO>> response) {
        // A null exception message is shown as the text "null".
        if (presenter.view.isAdded()) presenter.view.onErrorMessage(String.valueOf(response.getException().getMessage()));
    }
}
