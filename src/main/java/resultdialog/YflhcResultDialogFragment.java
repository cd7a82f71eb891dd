/*
 * Creates the dialog with the parent's argument keys, so loading and listing the draws work
 * exactly as in SdResultDialogFragment.
 */
package resultdialog;

/** The latest draws of the yflhc game (the list is SdResultDialogFragment's). */
public class YflhcResultDialogFragment extends SdResultDialogFragment {
    public static YflhcResultDialogFragment newInstance(String name, String chinese) {
        YflhcResultDialogFragment fragment = new YflhcResultDialogFragment();
        fragment.setArguments(args(name, chinese));
        return fragment;
    }
}
