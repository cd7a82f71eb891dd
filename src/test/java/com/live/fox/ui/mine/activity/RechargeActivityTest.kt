/*
 * Tests the recharge screen against the test server with native graphics, so bitmaps such as the
 * USDT QR code hold real pixels that ZXing can decode. Before each test a seeded user signs in
 * over plain HTTP, and the session is saved the way the app saves it. open launches the activity
 * and waits for the five channels and a fresh user object. Tests pick channels and amounts through
 * the RecyclerViews, fill the fields, confirm through the activity's dialog, then read the
 * server's rechargeOrders seed, which starts with one order. A socket test shows the balance
 * follows gold-coin messages only for the signed-in uid.
 */
package com.live.fox.ui.mine.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.live.fox.R
import com.live.fox.manager.UserManager
import config.CoroutineUtils
import http.HeaderManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.waitFor
import socket.SocketServer
import android.content.DialogInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RechargeActivityTest {
    @get:Rule
    val server = AppServerRule()

    /**
     * A null body leaves the request a GET, while any body makes it a JSON POST.
     */
    private fun call(path: String, body: String?): JsonObject {
        val request = Request.Builder().url(CoroutineUtils.getBaseUrl() + path).headers(HeaderManager.headers().toHeaders())
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs Mia in as the app does: the session's token, keys and user info are kept. */
    @Before
    fun signIn() {
        // A fixed ANDROID_ID is in place before the first request is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robo-device")
        val data = call("/center-client/sys/auth/phone/login", """{"mobile":"0912345678","password":"secret123","model":"Robo"}""")
            .getAsJsonObject("data")
        // The token, keys and user info go into the same stores the app's own sign-in fills.
        CoroutineUtils.saveToken(data.get("token").asString)
        UserManager.getInstance().randomKey = data.get("randomKey").asString
        UserManager.getInstance().randomVector = data.get("randomVector").asString
        UserManager.getInstance().saveUserInfo(call("/center-client/sys/user/get/info", null).get("data").toString())
    }

    private fun open(): RechargeActivity {
        // The current user object is kept so open can tell, by reference, when the activity has
        // replaced it with one loaded from the server.
        val before = UserManager.getInstance().user
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // The channels are in, and the user info fresh from the server.
        waitFor { activity.channelAdapter.data.size == 5 && activity.currentUser !== before }
        return activity
    }

    private fun click(list: RecyclerView, position: Int) {
        // Clicks go to the item view, so this waits until the list has bound a holder at that
        // position.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }

    private fun RechargeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Reads the server's live seed, so orders the app submits show up here; the seed starts with
     * one order.
     */
    private fun orders() = server.server.seed.getAsJsonArray("rechargeOrders").map { it.asJsonObject }

    private fun confirm(activity: RechargeActivity) {
        // The confirmation shows asynchronously, so its positive button is pressed only once the
        // dialog is showing.
        waitFor { activity.confirmDialog.dialog?.isShowing == true }
        (activity.confirmDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun showsBalanceChannelsAndEachChannelsPanel() {
        val activity = open()
        // The seeded 2500.5 shows with a thousands separator and keeps its fraction.
        assertEquals("2,500.5", activity.text(R.id.tv_mymoney))
        assertEquals(listOf("Momo", "Bank transfer", "Scratch card", "USDT", "Agent"), activity.channelAdapter.data.map { it.name })
        // The first literal is a Long, so the expected list is a List<Long> that compares equal to
        // the adapter's data.
        assertEquals(listOf(50000L, 100000, 200000, 500000, 1000000, 2000000), activity.moneyAdapter.data)
        assertEquals(View.VISIBLE, activity.rechargeLayout.visibility)
        waitFor { activity.adMarquee.text.isNotEmpty() }
        assertEquals("Deposits made before 22:00 are credited within 5 minutes", activity.adMarquee.text.toString())
        // Channel 1 swaps the default recharge layout for the bank panel, which has its own range.
        click(activity.channelRecycler, 1)
        assertEquals(View.VISIBLE, activity.bankPanel.visibility)
        assertEquals(View.GONE, activity.rechargeLayout.visibility)
        assertEquals("Range: 100,000 – 50,000,000", activity.text(R.id.tvLowHigh))
        activity.rechargeMoneyInput.setText("200000")
        // The amount field formats itself with separators as it is set.
        assertEquals("200,000", activity.rechargeMoneyInput.text.toString())
        assertEquals("Reward 1%, you get 3,000₫", activity.rechargeRewardText.text.toString())
        click(activity.channelRecycler, 2)
        assertEquals(View.GONE, activity.bankPanel.visibility)
        assertEquals(View.VISIBLE, activity.ggkPanel.visibility)
        assertEquals("Pick the card's value and carrier, then enter its serial and number", activity.text(R.id.tv_ggk_tip))
    }

    @Test
    fun signedOutTheChannelsStillLoad() {
        UserManager.getInstance().logout()
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        waitFor { activity.channelAdapter.data.size == 5 }
        assertEquals("0", activity.text(R.id.tv_mymoney))
    }

    @Test
    fun amountsOutOfRangeAndEmptyTransferFieldsShowTheirMessages() {
        val activity = open()
        // 10,000 is below the default channel's range, and 20,000,000 is above it. After the
        // second refusal the field has been reset to 10,000,000.
        activity.rechargeInput.setText("10000")
        activity.findViewById<View>(R.id.tvaRecharge).performClick()
        assertEquals("The amount is outside this channel's range", toast())
        activity.rechargeInput.setText("20000000")
        activity.findViewById<View>(R.id.tvaRecharge).performClick()
        assertEquals("The amount is outside this channel's range", toast())
        assertEquals("10,000,000", activity.rechargeInput.text.toString())

        click(activity.channelRecycler, 1)
        val submit = activity.findViewById<View>(R.id.tvRecharge)
        // The bank panel checks, in order, the minimum amount, then the bank name, then the source
        // account, and stops at the first failure. None of these opens the confirmation dialog.
        activity.rechargeMoneyInput.setText("1000")
        submit.performClick()
        assertEquals("The lowest amount is 100000 ₫", toast())
        activity.rechargeMoneyInput.setText("200000")
        submit.performClick()
        assertEquals("Enter your bank's name", toast())
        activity.bankNameInput.setText("ACB")
        submit.performClick()
        assertEquals("Enter the account you transfer from", toast())
        assertTrue(activity.confirmDialog.dialog == null)
    }

    @Test
    fun bankTransferScratchCardAndUsdtOrdersReachTheServer() {
        val activity = open()
        click(activity.channelRecycler, 1)
        activity.rechargeMoneyInput.setText("200000")
        activity.transferNameInput.setText("Mia Tran")
        // The bank comes from the picker, the account from the history popup.
        activity.bankNameIcon.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val banks = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Row 1 of the bank picker is clicked with a real row view, as a tap would deliver it.
        banks.performItemClick(banks.adapter.getView(1, null, banks), 1, 1)
        assertEquals("Techcombank", activity.bankNameInput.text.toString())
        // The history popup is opened only after the saved bank cards have loaded.
        waitFor { activity.bankCardAdapter.data.isNotEmpty() }
        activity.transferHistoryIcon.performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val history = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        val entries = history.adapter as BaseQuickAdapter<*, *>
        // The popup's item click listener is called directly for entry 1.
        entries.getOnItemClickListener()!!.onItemClick(entries, history, 1)
        assertEquals("1234567890", activity.transferAccountInput.text.toString())
        activity.findViewById<View>(R.id.tvRecharge).performClick()
        confirm(activity)
        // The bank order is the server's second order, stored with its money as text and status
        // pending.
        waitFor { orders().size == 2 }
        val bank = orders()[1]
        assertEquals(listOf("200000", "Mia Tran", "Techcombank", "1234567890", "pending"),
            listOf("money", "name", "bankName", "account", "status").map { bank.get(it).asString })
        waitFor { toast() == "Order submitted: it is credited once checked" }

        click(activity.channelRecycler, 2)
        click(activity.moneyRecycler, 2)
        // Checking the second radio button leads to cardType 1 in the order.
        activity.findViewById<RadioGroup>(R.id.rgroup).check(activity.findViewById<RadioGroup>(R.id.rgroup).getChildAt(1).id)
        activity.findViewById<TextView>(R.id.etXuleihao).text = "SER123"
        activity.findViewById<TextView>(R.id.etGgkNum).text = "9876543210"
        // The scratch card is sent without a confirmation dialog.
        activity.findViewById<View>(R.id.tvKSure).performClick()
        waitFor { orders().size == 3 }
        assertEquals(listOf("SER123", "9876543210", "1", "50000"),
            listOf("serial", "cardNo", "cardType", "money").map { orders()[2].get(it).asString })

        // Momo's third bank first: USDT then lists its own network, the first one chosen, and the notice names it.
        click(activity.channelRecycler, 0)
        // Picking support bank 2 on the first channel sets selectedSupportBank, and after
        // switching to USDT the adapter lists only the USDT network.
        activity.supportBankAdapter.getOnItemClickListener()!!.onItemClick(activity.supportBankAdapter, activity.supportBankView, 2)
        assertEquals("ACB", activity.selectedSupportBank.bank)
        click(activity.channelRecycler, 3)
        val address = "TQ8ZkF3m9yVd2uX5rP7sJb4nW1cH6aE0tL"
        // The QR code is drawn asynchronously, so the test waits for the drawable to be set.
        waitFor { activity.usdtQrImage.drawable != null }
        assertEquals(address, activity.usdtAddressText.text.toString())
        // The copy is in ARGB_8888, so getPixels yields packed ARGB ints as RGBLuminanceSource
        // expects.
        val qr = (activity.usdtQrImage.drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer reduces the luminance to black and white for QRCodeReader, and the
        // decoded text must equal the address shown.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(address, decoded.text)
        assertEquals(listOf("TRC20"), activity.supportBankAdapter.data.map { it.bank })
        assertTrue(activity.usdtAttentionText.text.startsWith("Send USDT over TRC20 only"))
        activity.usdtOrderEdit.setText("100")
        // 100 USDT shows as about 2500000, so the rate is 2,500,000 / 100 = 25,000 per USDT,
        // written without separators.
        assertEquals("About 2500000 arrives", activity.usdtAboutText.text.toString())
        activity.usdtPayAddressInput.setText("TXfromMiaWallet")
        activity.usdtPayOrderText.text = "ORDER-77"
        activity.findViewById<View>(R.id.tvRecharge).performClick()
        confirm(activity)
        waitFor { orders().size == 4 }
        assertEquals(listOf("100", "TXfromMiaWallet", "ORDER-77"),
            listOf("amount", "payAddress", "orderNo").map { orders()[3].get(it).asString })
    }

    @Test
    fun payingThroughADefaultChannelIsAnsweredUnpaid() {
        val activity = open()
        // Preset 1 fills 100,000 into the default channel's amount field.
        click(activity.moneyRecycler, 1)
        assertEquals("100,000", activity.rechargeInput.text.toString())
        activity.findViewById<View>(R.id.tvaRecharge).performClick()
        // The default channel answers unpaid: the balance on screen and on the server stays
        // 2500.5, and the seed still holds only its one order.
        assertEquals("The payment was not made: nothing was charged or credited", toast())
        assertEquals("2,500.5", activity.text(R.id.tv_mymoney))
        assertEquals(2500.5, call("/center-client/sys/user/get/info", null).getAsJsonObject("data").get("goldCoin").asDouble, 0.0)
        assertEquals(1, orders().size)
    }

    @Test
    fun goldCoinMessageUpdatesTheBalance() {
        val activity = open()
        // A message for uid 10002 leaves the balance alone, while the next one, for 10001, updates
        // both the screen and the stored user.
        SocketServer.push(12, """{"uid":10002,"goldCoin":9}""")
        // Idling lets any main-thread work from the push run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2,500.5", activity.text(R.id.tv_mymoney))
        SocketServer.push(12, """{"uid":10001,"goldCoin":3100.25}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3,100.25", activity.text(R.id.tv_mymoney))
        assertEquals(3100.25, UserManager.getInstance().user.goldCoin, 0.0)
    }
}
