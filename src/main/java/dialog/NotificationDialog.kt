/*
 * A one-shot prompt: a two-button alert whose dismissal, in any way, records a flag under the key
 * "notification is showed" in the default preferences. The Settings button opens the system's
 * notification page for this package.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.utils.SharedPrefs

/** Asks once to turn notifications on; "Settings" opens the app's notification settings. */
class NotificationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.notification_title)
            .setMessage(R.string.notification_text)
            .setPositiveButton(R.string.notification_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
            }
            .setNegativeButton(R.string.notification_later, null)
            .create()

    /**
     * Any dismissal sets the flag: Settings, Later, back or a touch outside. So choosing "later"
     * also counts as shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SharedPrefs.getInstance().put("notification is showed", true)
    }
}
