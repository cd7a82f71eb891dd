/*
 * Applies a transfer reply to the wallet screen, and closes its loading view whenever the request
 * ends.
 */
package live.streaming.code.ui.wallet

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.ToastUtils
import live.streaming.code.entity.TriPartyWalletBalance
import live.streaming.code.entity.WalletBalance
import live.streaming.code.entity.WalletModel

/**
 * The transfer reply: the new balances go on the platform's row and the centre's; a refusal shows
 * the server's message and changes nothing.
 */
class TransferCallback(private val activity: WalletActivity, private val wallet: WalletModel.TriPartyWallet) :
    JsonCallback<TriPartyWalletBalance>() {

    override fun onSuccess(code: Int, msg: String?, data: TriPartyWalletBalance?) {
        if (code != 0 || data == null) {
            ToastUtils.show(msg)
            return
        }
        // The centre balance goes into the stored user and onto the centre row, so both show the
        // same amount.
        UserManager.getInstance().user.goldCoin = data.centerBalance
        activity.walletAdapter.updateCenterBalance(data.centerBalance)
        // The platform's new balance is wrapped as a WalletBalance with status 0, so it sets the
        // row through the same updateBalances path as the platform list.
        WalletActivity.updateBalances(activity, listOf(WalletBalance(wallet.name, data.dsfBalance, data.msg, 0)))
    }

    override fun onFinish() {
        activity.dismissLoading()
    }
}
