/*
 * Handles the recharge screen's taps and server answers, all through fields of the
 * RechargeActivity each one holds. PayConfigCallback fills channelList and selects the first
 * channel. List taps update the chosen channel, amount and bank, and the confirm buttons read
 * those fields and post through submitOrder. DialogCallback and PayCallback carry coin purchases,
 * and QrCodeTask draws an account's address.
 */
package recharge

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.RechargeChannel
import com.live.fox.manager.UserManager
import com.live.fox.ui.mine.activity.RechargeActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.utils.ClickUtils
import com.live.fox.utils.ClipboardUtils
import com.live.fox.utils.MoneyTextWatcher
import com.live.fox.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import config.CoroutineUtils
import dialog.GoldCoinDialog
import dialog.PaymentLauncher
import http.HeaderManager
import java.io.FileOutputStream

/**
 * The recharge screen's list listeners, by id: 0 pull to refresh the channels, 1 a channel picked,
 * 2 an amount picked, 3 a supported bank picked, 4 the bank amount typed, 6 a receiving account
 * tapped and 7 its copy button (both copy its number).
 */
class ItemClickListener(private val activity: RechargeActivity, private val id: Int) :
    OnRefreshListener, OnItemClickListener, OnItemChildClickListener, MoneyTextWatcher.Listener {

    /**
     * Starts the reload but finishes the spinner right away, without waiting for the channels to
     * arrive.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadVipChannels()
        refreshLayout.finishRefresh()
    }

    /**
     * Ids 1 to 3 update the screen's selection; every other id copies the tapped account's card
     * number.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (id) {
            1 -> {
                activity.channelAdapter.selectedPosition = position
                activity.selectChannel(position, (activity.channelList[position] as RechargeChannel).type)
            }
            2 -> {
                activity.selectedMoneyIndex = position
                activity.moneyAdapter.selectedPosition = position
                // Puts the picked amount into rechargeInput, which DialogCallback reads back as
                // the amount to pay.
                activity.rechargeInput.setText(activity.moneyAdapter.data[position].toString())
            }
            3 -> {
                // Clears isCheck on every other bank so that exactly one bank is marked: the
                // tapped one.
                activity.supportBankAdapter.data.forEachIndexed { i, bank -> bank.isCheck = i == position }
                activity.selectedBankIndex = position
                activity.selectedSupportBank = activity.supportBankAdapter.data[position]
            }
            else -> copy(activity.bankCardAdapter.data[position].cardNo)
        }
        // Runs for every id, including the copy branch, so the list redraws with the new selection
        // marks.
        adapter.notifyDataSetChanged()
    }

    /**
     * A tap on a row's child view always copies that row's card number, whatever the id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        copy(activity.bankCardAdapter.data[position].cardNo)

    override fun onMoneyChanged(money: String) = activity.updateRewardText(money)
}

/** The recharge screen's click listeners, by id: 0 customer service, 1 and 2 the confirm dialog's cancel and confirm, 3 copy the USDT address. */
class ViewClickListener(private val activity: RechargeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> ServicesActivity.start(activity)
            1 -> activity.confirmDialog.dismiss()
            2 -> {
                activity.confirmDialog.dismiss()
                // Channel type 29 submits the address-payment fields; every other type submits the
                // bank-transfer fields.
                if (activity.channelType == 29) {
                    submitOrder(activity, "/order/pay/usdt/submit", "amount" to activity.usdtOrderEdit.text.toString(),
                        "payAddress" to activity.usdtPayAddressInput.text.toString(),
                        "orderNo" to activity.usdtPayOrderText.text.toString())
                } else {
                    // Thousands separators are removed first, so typed "1,000" is sent as "1000".
                    submitOrder(activity, "/order/pay/bank/submit",
                        "money" to activity.rechargeMoneyInput.text.toString().replace(",", ""),
                        "name" to activity.transferNameInput.text.toString(),
                        "bankName" to activity.bankNameInput.text.toString(),
                        "account" to activity.transferAccountInput.text.toString())
                }
            }
            else -> copy(activity.usdtAddressText.text.toString())
        }
    }
}

/** The scratch-card panel's submit: the card's serial and number, its kind and the amount picked. */
class TransferConfirmListener(
    private val activity: RechargeActivity, private val id: Int,
    private val serial: android.widget.EditText, private val cardNo: android.widget.EditText,
) : View.OnClickListener {
    /**
     * getOrNull sends money as null, rather than throwing, when selectedMoneyIndex is outside the
     * amount list; cardType carries the selected tab's index.
     */
    override fun onClick(v: View?) = submitOrder(activity, "/order/pay/ggk/submit",
        "serial" to serial.text.toString(), "cardNo" to cardNo.text.toString(), "cardType" to activity.bankTabIndex,
        "money" to activity.moneyAdapter.data.getOrNull(activity.selectedMoneyIndex))
}

/** The gold-coin dialog's confirm: the typed amount goes to the payment service. */
class DialogCallback(private val activity: RechargeActivity, private val dialog: GoldCoinDialog, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is closed first, and its goldCoin argument reads as 0.0 when it was never
        // set.
        dialog.dismiss()
        val goldCoin = dialog.requireArguments().getDouble("goldCoin")
        // Commas are stripped before parsing, so "2,000" gives 2000; the input must hold a whole
        // number, because toLong accepts no decimals.
        val money = activity.rechargeInput.text.toString().replace(",", "").toLong()
        PaymentLauncher.launch(activity, activity.getString(R.string.charge), {}, PayCallback(activity, money, goldCoin, id))
    }
}

/** What the payment service answered: paid, the coins follow; otherwise nothing was charged. */
class PayCallback(private val activity: RechargeActivity, private val money: Long, private val goldCoin: Double, private val id: Int) :
    PaymentLauncher.Callback {
    /**
     * A paid result shows the coin amount formatted by formatAmount; an unpaid result shows the
     * not-made text.
     */
    override fun onPayResult(paid: Boolean) = activity.showMessage(
        if (paid) activity.getString(R.string.pay_done, ClickUtils.formatAmount(goldCoin)) else activity.getString(R.string.pay_not_made), false)
}

/** The signed-in user's info fresh from the server: kept, and its balance shown. */
class InitCallback(private val activity: RechargeActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // A failed or empty answer leaves the stored user and the balance as they were.
        if (code != 0 || data == null) return
        UserManager.getInstance().saveUserInfo(data)
        activity.currentUser = UserManager.getInstance().user
        activity.goldCoinText.text = ClickUtils.formatAmount(activity.currentUser.goldCoin)
    }
}

/** The pay channels: shown before the VIP ones, and the first one chosen. */
class PayConfigCallback(private val activity: RechargeActivity) : JsonCallback<List<RechargeChannel>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<RechargeChannel>?) {
        // Loading is hidden on every outcome; only a failure shows the server's message.
        activity.hideLoading()
        if (code != 0 || data == null) {
            ToastUtils.show(msg)
            return
        }
        // Server channels are appended before payConfigList, so they come first, and index 0 is
        // the first server channel when there is one.
        activity.channelList.addAll(data)
        activity.channelList.addAll(activity.payConfigList)
        activity.channelAdapter.selectedPosition = 0
        activity.channelAdapter.setList(activity.channelList.map { it as RechargeChannel })
        if (activity.channelList.isNotEmpty()) activity.selectChannel(0, (activity.channelList[0] as RechargeChannel).type)
    }
}

/** The site's receiving accounts of the chosen channel's type; a USDT channel shows its first address. */
class AdvertRefreshListener(private val activity: RechargeActivity) : JsonCallback<@JvmSuppressWildcards List<BankInfo>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<BankInfo>?) {
        // A null list is treated as empty; only accounts whose type equals the current channel
        // type are kept and shown.
        val accounts = data.orEmpty().filter { it.type == activity.channelType }
        activity.bankInfoList = accounts
        activity.bankCardAdapter.setList(accounts)
        // For channel type 29, only the first matching account's address gets a QR image.
        if (activity.channelType == 29 && accounts.isNotEmpty()) activity.showUsdtQrCode(accounts[0])
    }
}

/** Held by the recharge screen for the channel list; nothing uses it. */
class ChannelCallback(private val activity: RechargeActivity, private val id: Int)

/** Encodes the address [bank] holds as a size-by-size QR image, saves it as a JPEG at [path] and shows it. */
class QrCodeTask(private val activity: RechargeActivity, private val bank: BankInfo, private val size: Int, private val path: String) :
    Runnable {
    override fun run() {
        val matrix = QRCodeWriter().encode(bank.cardNo, BarcodeFormat.QR_CODE, size, size)
        // Pixels are filled row by row: index i is column i % size and row i / size, so with size
        // 200, index 201 is column 1 of row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        // use closes the file even if compress throws; quality 100 is the JPEG encoder's highest
        // setting.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The ImageView is only touched on the UI thread, so run may be called from a worker
        // thread.
        activity.runOnUiThread { activity.usdtQrImage.setImageBitmap(bitmap) }
    }
}

private fun copy(text: String) {
    ClipboardUtils.copy(text)
    ToastUtils.show(R.string.common_copy_suc)
}

/** Posts an order of the chosen channel to the server; the screen shows whether it was taken. */
private fun submitOrder(activity: RechargeActivity, path: String, vararg params: Pair<String, Any?>) {
    val body = HeaderManager.createParams()
    // channelId comes from selectedChannelIndex, which must be a valid index into channelList, or
    // this line throws.
    body["channelId"] = (activity.channelList[activity.selectedChannelIndex] as RechargeChannel).id
    params.forEach { (key, value) -> body[key] = value }
    HeaderManager.post("", CoroutineUtils.getBaseUrl() + path, body, object : JsonCallback<String>() {
        // Code 0 shows the submitted text; any other code shows the server's message.
        override fun onSuccess(code: Int, msg: String?, data: String?) =
            activity.showMessage(if (code == 0) activity.getString(R.string.recharge_submitted) else msg, false)
    })
}
