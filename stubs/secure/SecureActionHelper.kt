// Stand-in for the human-check (captcha) service behind secure.SecureActionHelper: no captcha can
// be shown or solved here, so verify() reports a passed check at once.
package secure

import android.app.Activity

class SecureActionHelper private constructor() {

    /** Told the outcome of a check. */
    fun interface Callback {
        fun onResult(passed: Boolean)
    }

    /** Runs the check over [activity] ([showProgress]: show a wait view meanwhile) and reports it. */
    fun verify(activity: Activity, showProgress: Boolean, callback: Callback) {
        callback.onResult(true)
    }

    companion object {
        private val instance = SecureActionHelper()

        @JvmStatic
        fun getInstance(): SecureActionHelper = instance
    }
}
