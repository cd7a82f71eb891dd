/*
 * A dialog listing the betting chip values, with the chip currently chosen in the shared BetCart
 * already checked. A tap stores that chip's index in BetCart and closes the dialog. The dismiss
 * listener, if one was set, is then told.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.response.LiveGame;

import java.util.List;

import betcart.BetCart;

/** A choice dialog; type 4, the one the app opens, chooses the betting chip. */
public class DialogOptionsFragment extends DialogFragment {
    private DialogInterface.OnDismissListener dismissListener;

    public static DialogOptionsFragment newInstance(int type) {
        DialogOptionsFragment fragment = new DialogOptionsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<LiveGame.ChipVO> chips = LiveGame.chipsVOS();
        String[] values = new String[chips.size()];
        // Each chip is shown by its value alone, in the order chipsVOS returns. So a row's index
        // is the chip's position in that list.
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(chips.get(i).value);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.choose_chip)
                .setSingleChoiceItems(values, BetCart.Holder.INSTANCE.chipIndex, (dialog, which) -> {
                    // The index is written before dismiss, so the dismiss listener already sees
                    // the new chip.
                    BetCart.Holder.INSTANCE.chipIndex = which;
                    dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs after the fragment's own dismissal. The listener lives only in a field, so a
        // dialog recreated by the system has none until it is set again.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
