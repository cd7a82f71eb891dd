package live.streaming.code.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ApiUrl

import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.data.entity.User
import com.live.fox.utils.MoneyUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.okgo.OkGoHelper

import config.AppFlags

import kotlinx.coroutines.b0_2

import live.streaming.code.entity.WalletBalance
import live.streaming.code.entity.WalletModel

import manager.SocketManager
import manager.UserManager

import network.HttpCallback

import org.json.JSONObject

class WalletActivity : BaseActivity(), SocketManager.MessageListener {

    var transfer: WalletModel.Transfer? = null
    var selectedWallet: WalletModel.TriPartyWallet? = null
    var pendingIndex = 0
    var user: User? = null
    val walletModels = arrayListOf<WalletModel>()
    val triPartyWallets = arrayListOf<WalletModel.TriPartyWallet>()
    lateinit var walletRecyclerView: RecyclerView
    val walletAdapter = WalletAdapter()

    companion object Launcher {

        const val DEFAULT_VALUE = 0

        // Updates are matched to wallets by platform name, and every match copies the new values
        // and refreshes its row. A name missing from walletModels makes findWalletIndex return 0,
        // so row 0 is refreshed instead.
        fun updateBalances(activity: WalletActivity, playerBalances: List<WalletBalance>) {
            playerBalances.forEach { update ->
                activity.triPartyWallets.forEach { wallet ->
                    if (update.gamePlatform == wallet.name) {
                        wallet.balance = update.balance
                        wallet.msg = update.msg
                        wallet.resultStatus = update.resultStatus
                        val walletIndex = activity.findWalletIndex(wallet.name)
                        activity.walletAdapter.notifyItemChanged(walletIndex)
                    }
                }

            }
        }

        fun transferFunds(activity: WalletActivity, wallet: WalletModel.TriPartyWallet, amount: Long, transferType: Int) {
            // The loading dialog appears before the request is sent. The request reads the current
            // user's uid directly, so a logged-in user is expected.
            activity.showLoadingDialog()
            val name = wallet.name
            val callback: HttpCallback = TransferCallback(activity, wallet).apply { tag = "transfer" }
            val url = ApiUrl.withBase(StringBuilder(), "/center-client/center/game/transfer")
            val params = b0_2.l().apply {
                put("gamePlatform", name)
                put("uid", UserManager.getInstance().user.uid)
                put("transferAmount", amount)
                put("gameTransferType", transferType)
            }
            b0_2.i(url, params, callback)
        }

        fun start(activity: FragmentActivity) {
            // The flag is set before launching, so it is already true when the activity starts.
            AppFlags.walletOpened = true
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }

    // Position of the third-party wallet with this name in the list, or 0 if there is none.
    fun findWalletIndex(name: String): Int {
        walletModels.forEachIndexed { index, model ->
            if (model is WalletModel.TriPartyWallet && name == model.name) {
                return index
            }
        }
        return 0
    }

    override fun onMessageReceived(code: Int, message: String?) {
        try {
            val data = if (message == null) {
                null
            } else {
                JSONObject(message)
            }
            when(code) {
                // For code 12, the balance is applied only when the message uid equals the loaded
                // user's uid and an amount exists. A null message leaves amount null, so nothing
                // is applied.
                12 -> {
                    val uid = data?.optLong("uid", -1)
                    val amount = data?.optDouble("goldCoin", -1.0)
                    if (uid == user?.uid && amount != null) {
                        UserManager.getInstance().user.goldCoin = amount
                        walletAdapter.updateCenterBalance(amount)
                    }
                }
            }
        } catch (error: Exception) {
            error.stackTrace
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        StatusBarUtils.setup(this, false)
        // The listener is added here and removed in onDestroy, so the finished activity stops
        // receiving socket messages.
        SocketManager.Holder.instance.addMessageListener(this)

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
        walletAdapter.onItemClick = { _, model ->
        }
        walletAdapter.onButtonClick = { _, _ ->
        }
        walletAdapter.onBalanceClick = { model ->
        }

        user = UserManager.getInstance().loadUser(false)
        walletRecyclerView.layoutManager = LinearLayoutManager(this)
        walletRecyclerView.adapter = walletAdapter

        // The center balance is added before any platform wallet, so when a user is loaded it sits
        // at index 0.
        user?.let {
            val banlance = MoneyUtils.westMoney(it.goldCoin)
            walletModels.add(WalletModel.WalletCenter(banlance))
        }

        val callback = GamePlatformsCallback(this)

        val url = ApiUrl.withBase(StringBuilder(), "/center-client/center/game/gamePlatforms")
        val params = b0_2.l().apply {
            put("label", 1)
            // Without a logged-in user, the request sends uid 0.
            put("uid", UserManager.getInstance().user?.uid ?: 0L)
        }

        OkGoHelper.withHeaders(OkGoHelper.create(url, params), b0_2.k())
            .execute(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.Holder.instance.removeMessageReceivedListener(this)
    }
}
