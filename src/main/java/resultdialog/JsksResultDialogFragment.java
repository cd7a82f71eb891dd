/*
 * Creates the dialog with the parent's argument keys, so loading and listing the draws work
 * exactly as in SdResultDialogFragment.
 */
package resultdialog;

/** The latest draws of the jsks game (the list is SdResultDialogFragment's). */
public class JsksResultDialogFragment extends SdResultDialogFragment {
    public static JsksResultDialogFragment newInstance(String name, String chinese) {
        JsksResultDialogFragment fragment = new JsksResultDialogFragment();
        fragment.setArguments(args(name, chinese));
        return fragment;
    }
}
