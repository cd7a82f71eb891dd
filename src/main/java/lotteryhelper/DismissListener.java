/*
 * Holds the sd dialog and calls its refreshChipView when the dialog this listens to is dismissed;
 * the DialogInterface passed in is not used.
 */
package lotteryhelper;

import android.content.DialogInterface;

import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

/** When the chip choice closes, the sd dialog shows the chosen chip. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    private final SeDieGameDialogFragment dialog;

    public DismissListener(SeDieGameDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dialog.refreshChipView();
    }
}
