/*
 * Handles the game platform list reply. On code 0 it parses the JSON array into WalletBalance
 * entries, adds a TriPartyWallet row for each platform to the activity's lists and refreshes the
 * adapter. It then hands the parsed balances to WalletActivity.updateBalances.
 */
package live.streaming.code.ui.wallet

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import json.GsonHolder
import live.streaming.code.entity.WalletBalance
import live.streaming.code.entity.WalletModel

/** The game platforms with the user's balance on each: a row for each, after the centre's. */
class GamePlatformsCallback(private val activity: WalletActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // A failure code or a null body only shows the server's message and adds no rows.
        if (code != 0 || data == null) {
            ToastUtils.show(msg)
            return
        }
        val balances = GsonHolder.gson.fromJson(data, Array<WalletBalance>::class.java).toList()
        balances.forEach { activity.triPartyWallets.add(WalletModel.TriPartyWallet(it.gamePlatform)) }
        activity.walletModels.addAll(activity.triPartyWallets)
        activity.walletAdapter.notifyDataSetChanged()
        WalletActivity.updateBalances(activity, balances)
    }
}
