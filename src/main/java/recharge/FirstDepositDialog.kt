/*
 * Builds a plain alert from two string resources with an OK button that only closes it; as a
 * DialogFragment it is recreated by the fragment manager after rotation.
 */
package recharge

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.live.fox.R

/** Tells a user who has not recharged yet of the first-deposit bonus. */
class FirstDepositDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.first_deposit_title)
            .setMessage(R.string.first_deposit_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
