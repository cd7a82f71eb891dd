/*
 * The span is attached to part of the sign-in screen's text. A tap on that part opens a dialog
 * with the agreement's title and text from resources, and its OK button only closes it.
 */
package loginflow

import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.live.fox.R
import com.live.fox.ui.login.LoginModeSelActivity

/** A tap on the agreement text shows the user agreement. */
class AgreementClickSpan(private val activity: LoginModeSelActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.user_agreement_title)
            .setMessage(R.string.user_agreement_content)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
