/*
 * loadResults posts the given params to the lottery result list path under the configured base
 * url, and the callback receives the parsed list of CpGameResultInfoVO.
 */
package lotteryapi;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.HashMap;
import java.util.List;

import config.ApiConfig;
import http.HeaderManager;

/** The lottery dialogs' requests. */
public class LotteryApi {
    /** The latest draws of the game named by params' "name", newest first. */
    public void loadResults(JsonCallback<List<CpGameResultInfoVO>> callback, HashMap<String, Object> params) {
        HeaderManager.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getResultList", params, callback);
    }
}
