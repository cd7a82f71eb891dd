/*
 * Binds WalletModel rows to a single item layout with name, balance and transfer views. The screen
 * sets data and the three click callbacks, and updateCenterBalance rewrites the centre row in
 * place and redraws only that row.
 */
package live.streaming.code.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.utils.MoneyUtils
import live.streaming.code.entity.WalletModel

/**
 * The wallet rows: the centre balance, then each game platform's balance with a button to
 * transfer into it. A platform whose balance could not be read shows the server's message.
 */
class WalletAdapter : RecyclerView.Adapter<WalletAdapter.Holder>() {
    var data: List<WalletModel> = emptyList()
    var onItemClick: (Int, WalletModel) -> Unit = { _, _ -> }
    var onButtonClick: (Int, WalletModel.TriPartyWallet) -> Unit = { _, _ -> }
    var onBalanceClick: (WalletModel) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.wallet_name)
        val balance: TextView = view.findViewById(R.id.wallet_balance)
        val button: TextView = view.findViewById(R.id.wallet_transfer)
    }

    /** Shows the centre's new balance. */
    fun updateCenterBalance(amount: Double) {
        // This searches for the centre row rather than assuming position 0; with no centre row,
        // nothing changes.
        val index = data.indexOfFirst { it is WalletModel.WalletCenter }
        if (index < 0) return
        (data[index] as WalletModel.WalletCenter).balance = MoneyUtils.westMoney(amount)
        notifyItemChanged(index)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = data[position]
        // bindingAdapterPosition is read at tap time, so the index stays right after rows move; it
        // is NO_POSITION (-1) once the row has left the adapter.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition, model) }
        holder.balance.setOnClickListener { onBalanceClick(model) }
        when (model) {
            is WalletModel.WalletCenter -> {
                holder.name.setText(R.string.wallet_center)
                holder.balance.text = model.balance
                // Views are recycled between row kinds, so each branch sets the button's
                // visibility itself.
                holder.button.visibility = View.GONE
            }
            is WalletModel.TriPartyWallet -> {
                holder.name.text = model.name
                // For example, status 0 with a balance of 12.5 shows the formatted amount. A
                // non-zero status shows msg instead, and a null msg leaves the text empty.
                holder.balance.text = if (model.resultStatus == 0) MoneyUtils.westMoney(model.balance) else model.msg
                holder.button.visibility = View.VISIBLE
                holder.button.setOnClickListener { onButtonClick(holder.bindingAdapterPosition, model) }
            }
            is WalletModel.Transfer -> {}
        }
    }
}
