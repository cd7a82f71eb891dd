/*
 * Creates the dialog with the parent's argument keys, so loading and listing the draws work
 * exactly as in SdResultDialogFragment.
 */
package resultdialog;

/** The latest draws of the txssc game (the list is SdResultDialogFragment's). */
public class TxsscResultDialogFragment extends SdResultDialogFragment {
    public static TxsscResultDialogFragment newInstance(String name, String chinese) {
        TxsscResultDialogFragment fragment = new TxsscResultDialogFragment();
        fragment.setArguments(args(name, chinese));
        return fragment;
    }
}
