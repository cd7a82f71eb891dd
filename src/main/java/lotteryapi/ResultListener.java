/*
 * Declares four callbacks a lottery dialog implements, one per event; the results arrive as a list
 * and the draw time as a long.
 */
package lotteryapi;

import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

/** What a lottery dialog is told: new results, no results yet, a draw's time come, a play taken out of the bet list. */
public interface ResultListener {
    void onResultsUpdated(List<CpGameResultInfoVO> results);

    void onWaitResult();

    void onTimeTick(long drawTime);

    void onBetCancelled(MinuteTabItem item);
}
