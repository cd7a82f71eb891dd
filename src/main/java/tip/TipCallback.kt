/*
 * Opens the payment flow for the tipped amount, converting that amount to coins at the currency
 * rate.
 */
package tip

import android.view.View
import com.live.fox.R
import com.live.fox.data.entity.response.AgentInfoVO
import com.live.fox.ui.mine.activity.RechargeActivity
import config.CurrencyConfig
import dialog.PaymentLauncher
import recharge.PayCallback

/** The agent reminder's button: the amount goes on to the payment service. */
class TipCallback(private val activity: RechargeActivity, private val amount: Int, private val agent: AgentInfoVO?, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) = PaymentLauncher.launch(activity, activity.getString(R.string.paySubmit), {},
        PayCallback(activity, amount.toLong(), amount / CurrencyConfig.getRate().toDouble(), id))
}
