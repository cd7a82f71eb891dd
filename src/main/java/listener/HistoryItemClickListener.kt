/*
 * Fills the recharge screen's account field from a row of the transfer history popup.
 */
package listener

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.data.entity.BankHistory
import com.live.fox.ui.mine.activity.RechargeActivity

/** A transfer account picked from the history popup fills the account field and closes the popup. */
class HistoryItemClickListener(
    private val activity: RechargeActivity, private val id: Int,
    private val history: List<BankHistory>, private val popup: PopupWindow,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes history directly, so the adapter must show this same list in the same
        // order. The field gets the row's card number, replacing whatever was typed.
        activity.transferAccountInput.setText(history[position].cardNo)
        popup.dismiss()
    }
}
