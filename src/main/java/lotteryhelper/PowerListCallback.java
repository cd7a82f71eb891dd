/*
 * Fills the sd dialog's play rows from the power list reply. Each play gets an inflated view
 * showing its name and its lines value, tagged with its bean and added to its row. The view also
 * goes into the dialog's playViews and oddsViews, whose indexes follow the list's. A tap flips the
 * bean's check flag and asks the dialog to redraw that index, and failures only show a toast.
 */
package lotteryhelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;
import com.lzy.okgo.model.Response;

import java.util.List;

/** Lays out the sd plays from the server's list: the first four in the top row, the rest below; a tap chooses or unchooses one. */
public final class PowerListCallback extends JsonCallback<List<GetLotteryPowerBean>> {
    private final SeDieGameDialogFragment dialog;
    private final View view;

    public PowerListCallback(SeDieGameDialogFragment dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess(int code, String msg, List<GetLotteryPowerBean> powers) {
        // Code 0 with a null list counts as a failure and toasts msg.
        if (code != 0 || powers == null) {
            dialog.showToastTip(false, msg);
            return;
        }
        dialog.playPowers = powers;
        for (int i = 0; i < powers.size(); i++) {
            GetLotteryPowerBean power = powers.get(i);
            // Indexes 0 to 3 go to the top row, so the fifth play (index 4) and every later one go
            // to llPb.
            ViewGroup row = view.findViewById(i <= 3 ? R.id.llZj : R.id.llPb);
            View play = LayoutInflater.from(view.getContext()).inflate(R.layout.item_se_die_play, row, false);
            TextView odds = play.findViewById(R.id.tvOdds);
            ((TextView) play.findViewById(R.id.tvPlayName)).setText(power.getPlayName());
            odds.setText(String.valueOf(power.getLines()));
            play.setTag(power);
            row.addView(play);
            dialog.playViews.add(play);
            dialog.oddsViews.add(odds);
            // pos copies i into an effectively final local that the lambda can capture.
            int pos = i;
            play.setOnClickListener(v -> {
                power.setCheck(!power.isCheck());
                dialog.updatePlayView(pos);
            });
            // Each new view is drawn right away through updatePlayView, the same call a tap makes.
            dialog.updatePlayView(i);
        }
    }

    @Override
    public void onError(Response<List<GetLotteryPowerBean>> response) {
        // String.valueOf turns a null exception message into the text "null".
        dialog.showToastTip(false, String.valueOf(response.getException().getMessage()));
    }
}
