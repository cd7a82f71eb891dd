/*
 * Shows a game's rules in a plain alert: newInstance stores the rules text and the title in the
 * arguments, and onCreateDialog reads them back.
 */
package resultdialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** How a game is played: its rules under its name. */
public class PlayMethodDialogFragment extends DialogFragment {
    public static PlayMethodDialogFragment newInstance(String playMethod, String chinese) {
        PlayMethodDialogFragment fragment = new PlayMethodDialogFragment();
        Bundle args = new Bundle();
        args.putString("playMethod", playMethod);
        // The title is stored under the key nickName, which onCreateDialog reads for the alert's
        // title.
        args.putString("nickName", chinese);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading from the arguments rather than from fields lets a recreated fragment rebuild the
        // same dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("nickName"))
                .setMessage(requireArguments().getString("playMethod"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
