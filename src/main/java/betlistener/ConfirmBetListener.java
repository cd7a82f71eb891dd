/*
 * A Runnable that resets every play of the dialog to unchosen, redraws each one, and refreshes the
 * balance text.
 */
package betlistener;

import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

/** After a bet is placed (id 21, the one case): the sd dialog's plays are unchosen and its balance shown anew. */
public final class ConfirmBetListener implements Runnable {
    private final SeDieGameDialogFragment dialog;
    private final int id;

    public ConfirmBetListener(SeDieGameDialogFragment dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void run() {
        // Does nothing once the dialog has left its activity, since its views may be gone.
        if (!dialog.isAdded()) return;
        // Each play view's tag must be a GetLotteryPowerBean, or the cast throws. The bean is
        // cleared before its view is redrawn.
        for (int i = 0; i < dialog.playViews.size(); i++) {
            ((GetLotteryPowerBean) dialog.playViews.get(i).getTag()).setCheck(false);
            dialog.updatePlayView(i);
        }
        dialog.initGoldCoinView();
    }
}
