/*
 * Creates the dialog with the parent's argument keys, so loading and listing the draws work
 * exactly as in SdResultDialogFragment.
 */
package resultdialog;

/** The latest draws of the pk10 game (the list is SdResultDialogFragment's). */
public class Pk10ResultDialogFragment extends SdResultDialogFragment {
    public static Pk10ResultDialogFragment newInstance(String name, String chinese) {
        Pk10ResultDialogFragment fragment = new Pk10ResultDialogFragment();
        fragment.setArguments(args(name, chinese));
        return fragment;
    }
}
