/*
 * Wallet screen listing the user's centre balance and third-party platform wallets, with transfers
 * between them. onCreate adds the centre row, asks the server for the platform list through
 * GamePlatformsCallback, and wires adapter clicks to transferFunds, which posts a transfer handled
 * by TransferCallback. updateBalances copies balances by platform name into triPartyWallets and
 * refreshes the matching rows in walletModels. IM messages with code 12 carry a new centre balance
 * for the current user. The activity registers as an IM listener in onCreate and unregisters in
 * onDestroy.
 */
package live.streaming.code.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlHelper
import com.live.fox.utils.MoneyUtils
import com.live.fox.utils.StatusBarUtils

import config.AppConfigFlags

import http.HeaderManager

import live.streaming.code.entity.TriPartyWalletBalance
import live.streaming.code.entity.WalletBalance
import live.streaming.code.entity.WalletModel

import com.live.fox.manager.AppIMManager
import com.live.fox.manager.UserManager

import org.json.JSONObject

class WalletActivity : BaseActivity(), AppIMManager.MessageListener {

    var transfer: WalletModel.Transfer? = null
    var selectedWallet: WalletModel.TriPartyWallet? = null
    var pendingIndex = 0
    var user: User? = null
    /**
     * Rows shown by walletAdapter, with the centre wallet first when a user was loaded.
     */
    val walletModels = arrayListOf<WalletModel>()
    /**
     * Wallets that updateBalances searches; their row positions come from walletModels, not from
     * this list.
     */
    val triPartyWallets = arrayListOf<WalletModel.TriPartyWallet>()
    lateinit var walletRecyclerView: RecyclerView
    val walletAdapter = WalletAdapter()

    companion object Launcher {

        const val DEFAULT_VALUE = 0

        // Updates are matched to wallets by platform name, and every match copies the new values
        // and refreshes its row, if it has one in walletModels.
        fun updateBalances(activity: WalletActivity, playerBalances: List<WalletBalance>) {
            playerBalances.forEach { update ->
                activity.triPartyWallets.forEach { wallet ->
                    if (update.gamePlatform == wallet.name) {
                        wallet.balance = update.balance
                        wallet.msg = update.msg
                        wallet.resultStatus = update.resultStatus
                        // The position comes from walletModels, which can differ from the wallet's
                        // place in triPartyWallets because the centre row comes first.
                        val walletIndex = activity.findWalletIndex(wallet.name)
                        if (walletIndex >= 0) activity.walletAdapter.notifyItemChanged(walletIndex)
                    }
                }

            }
        }

        fun transferFunds(activity: WalletActivity, wallet: WalletModel.TriPartyWallet, amount: Long, transferType: Int) {
            activity.showLoading()
            val name = wallet.name
            // The "transfer" tag marks which request this callback belongs to.
            val callback: JsonCallback<TriPartyWalletBalance> = TransferCallback(activity, wallet).apply { urlTag = "transfer" }
            val url = UrlHelper.appendBaseUrl(StringBuilder(), "/center-client/center/game/transfer")
            val params = HeaderManager.createParams().apply {
                put("gamePlatform", name)
                put("uid", UserManager.getInstance().user.uid)
                put("transferAmount", amount)
                put("gameTransferType", transferType)
            }
            HeaderManager.post("", url, params, callback)
        }

        fun start(activity: FragmentActivity) {
            // The flag is set before the activity is launched.
            AppConfigFlags.walletOpened = true
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }

    // Position of the third-party wallet with this name in the list, or -1 if there is none.
    fun findWalletIndex(name: String): Int {
        walletModels.forEachIndexed { index, model ->
            if (model is WalletModel.TriPartyWallet && name == model.name) {
                return index
            }
        }
        return -1
    }

    override fun onMessageReceived(code: Int, message: String?) {
        try {
            val data = if (message == null) {
                null
            } else {
                JSONObject(message)
            }
            when(code) {
                12 -> {
                    val uid = data?.optLong("uid", -1)
                    val amount = data?.optDouble("goldCoin", -1.0)
                    // A null message leaves amount null, so nothing changes even when no user is
                    // loaded and both uids are null. For example, {"uid":5,"goldCoin":12.5} with
                    // user uid 5 sets the balance to 12.5.
                    if (uid == user?.uid && amount != null) {
                        UserManager.getInstance().user.goldCoin = amount
                        walletAdapter.updateCenterBalance(amount)
                    }
                }
            }
        } catch (error: Exception) {
            // Malformed JSON is caught here and only printed.
            error.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        StatusBarUtils.setup(this)
        // Paired with the removal in onDestroy.
        AppIMManager.Holder.instance.addMessageListener(this)

        val mTitleBack = findViewById<ImageView>(R.id.title_back)
        mTitleBack.setOnClickListener {
            finish()
        }

        val submit = findViewById<TextView>(R.id.wallet_submit)
        submit.setOnClickListener {
            finish()
        }

        val mTitle = findViewById<TextView>(R.id.title_text)
        mTitle.text = getString(R.string.accountBalance)

        walletRecyclerView = findViewById(R.id.wallet_list)
        // Tapping a row itself does nothing.
        walletAdapter.onItemClick = { _, model ->
        }
        // A platform's button moves the whole centre balance into it; its balance, tapped, moves
        // all of it back (transfer types 1 and 2).
        walletAdapter.onButtonClick = { _, wallet ->
            transferFunds(this, wallet, UserManager.getInstance().user.goldCoin.toLong(), 1)
        }
        walletAdapter.onBalanceClick = { model ->
            if (model is WalletModel.TriPartyWallet) transferFunds(this, model, model.balance.toLong(), 2)
        }

        user = UserManager.getInstance().loadUser(false)
        walletRecyclerView.layoutManager = LinearLayoutManager(this)
        walletRecyclerView.adapter = walletAdapter

        // Without a loaded user no centre row is added, and platform rows then start at position
        // 0.
        user?.let {
            val balance = MoneyUtils.westMoney(it.goldCoin)
            walletModels.add(WalletModel.WalletCenter(balance))
        }
        // The adapter gets the list while it holds at most the centre row.
        walletAdapter.data = walletModels

        val callback = GamePlatformsCallback(this)

        val url = UrlHelper.appendBaseUrl(StringBuilder(), "/center-client/center/game/gamePlatforms")
        val params = HeaderManager.createParams().apply {
            put("label", 1)
            // Falls back to uid 0 when no user is stored.
            put("uid", UserManager.getInstance().user?.uid ?: 0L)
        }

        // A GET with the common headers; GamePlatformsCallback receives the reply with a reference
        // to this activity.
        UrlHelper.createGet(url, "").params(params).headers(HeaderManager.getCommonHeaders())
            .execute(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the destroyed activity no longer gets IM messages.
        AppIMManager.Holder.instance.removeMessageReceivedListener(this)
    }
}
