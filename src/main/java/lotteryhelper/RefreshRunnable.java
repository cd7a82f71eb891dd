/*
 * Picks one of two jobs by the id given at construction. Id 0 lets the chip's text and background
 * take clicks again, and any other id, not just 1, fetches the results.
 */
package lotteryhelper;

import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

/** The sd dialog's delayed jobs: 0 lets the chip take clicks again, 1 fetches the results. */
public final class RefreshRunnable implements Runnable {
    private final SeDieGameDialogFragment dialog;
    private final int id;

    public RefreshRunnable(SeDieGameDialogFragment dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 0) {
            dialog.codeText.setClickable(true);
            dialog.codeBackground.setClickable(true);
        } else {
            dialog.fetchResults();
        }
    }
}
