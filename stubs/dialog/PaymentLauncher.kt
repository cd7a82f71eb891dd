// Stand-in for the outside payment service a top-up is handed to (a billing service, not rebuilt
// here): it takes no payment and answers every launch as unpaid, so nothing is credited.
package dialog

import android.app.Activity

object PaymentLauncher {
    fun interface Callback {
        fun onPayResult(paid: Boolean)
    }

    /** Hands the payment titled [title] to the service; [onCancel] runs if the user backs out. */
    @JvmStatic
    fun launch(activity: Activity, title: String, onCancel: Runnable, callback: Callback) {
        callback.onPayResult(false)
    }
}
