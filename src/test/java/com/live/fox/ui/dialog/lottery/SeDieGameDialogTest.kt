/*
 * Runs the sd lottery dialog end to end against the test server. A seeded user signs in over HTTP,
 * and the dialog opens with the seed's first game for it. Tests click play views, pick chips, bet
 * and confirm, then read the dialog's views, the shared bet cart and the server's own records. The
 * cart singleton and the chip index are reset before each test because they outlive any one
 * dialog. The dialog's timers are posts on the paused main looper, so tests either idle it after
 * each click or advance it in step with the wall clock through runFor.
 */
package com.live.fox.ui.dialog.lottery

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.manager.UserManager
import config.CoroutineUtils
import http.HeaderManager
import json.GsonHolder
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.waitFor
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SeDieGameDialogTest {
    @get:Rule
    val server = AppServerRule()

    private lateinit var activity: AppCompatActivity
    private lateinit var dialog: SeDieGameDialogFragment

    /**
     * Posts JSON straight to the server with the app's own headers, bypassing the dialog, to set
     * up state or read back what the server recorded. A reply that is not a JSON object, or has no
     * body, throws.
     */
    private fun call(path: String, body: String): JsonObject {
        val request = Request.Builder().url(CoroutineUtils.getBaseUrl() + path).headers(HeaderManager.headers().toHeaders())
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Mia signs in as the app does (token, keys, user info), then the sd dialog opens as LiveGameViewModel opens it. */
    @Before
    fun open() {
        // A fixed ANDROID_ID is in place before the first request is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robo-device")
        val session = call("/center-client/sys/auth/phone/login", """{"mobile":"0912345678","password":"secret123"}""").getAsJsonObject("data")
        // The token, keys and user info go into the same stores the app's own sign-in fills, so
        // the dialog sees a signed-in user.
        CoroutineUtils.saveToken(session.get("token").asString)
        UserManager.getInstance().randomKey = session.get("randomKey").asString
        UserManager.getInstance().randomVector = session.get("randomVector").asString
        UserManager.getInstance().saveUserInfo(call("/center-client/sys/user/get/info", "{}").get("data").toString())
        // The cart and chip index live in a singleton that survives between tests. Clearing them
        // keeps an earlier test's picks out of this one.
        cart().clear()
        betcart.BetCart.Holder.INSTANCE.chipIndex = 0
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        // The game is the first entry of the seed's hostDialogs array keyed by this dialog's class
        // name, parsed with the app's Gson as a LiveGame.
        val game = GsonHolder.gson.fromJson(seed.getAsJsonObject("hostDialogs").getAsJsonArray(SeDieGameDialogFragment::class.java.name)[0], LiveGame::class.java)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog = SeDieGameDialogFragment.newInstance(game, -1L)
        dialog.showNow(activity.supportFragmentManager, "SeDieGameDialogFragment")
        // Setup finishes only once all eight play views exist and the last draw results have
        // arrived.
        waitFor { dialog.playViews.size == 8 && dialog.lastResults != null }
    }

    /** The main looper keeps pace with the clock for this long (the countdown and the polls are delayed posts). */
    private fun runFor(ms: Long) {
        var last = System.currentTimeMillis()
        val end = last + ms
        while (last < end) {
            Thread.sleep(50)
            val now = System.currentTimeMillis()
            // Idling by the measured gap rather than a fixed 50 ms absorbs sleep overshoot. The
            // looper's clock then never drifts behind System.currentTimeMillis, which the draw
            // time is measured against; a 1250 ms run takes about 25 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun latestCoins(): List<String> {
        val draw = call("/lottery-client/lottery/getResultList", """{"name":"sd"}""").getAsJsonArray("data")[0].asJsonObject
        // The newest draw's comma-separated code, sorted in descending order, is the order the
        // dialog's prize adapter is expected to hold.
        return draw.get("code").asString.split(",").sortedDescending()
    }

    private fun chooseChip(index: Int) {
        dialog.codeText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chip choice opens as a DialogOptionsFragment whose AlertDialog list is clicked by
        // position. Idling afterwards lets the click handler update the dialog.
        val choice = shown("DialogOptionsFragment")!!.dialog as AlertDialog
        choice.listView.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bet() {
        dialog.betButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Presses the positive button of the confirmation list that bet opened. It fails with a null
     * error if bet did not open one.
     */
    private fun confirm() {
        (shown("ConfirmBetListDialogFragment")!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsGameCountdownAndLastDraw() {
        assertEquals("Sedie", dialog.view!!.findViewById<android.widget.TextView>(com.live.fox.R.id.tvGameTitle).text.toString())
        // The regex accepts 00:00 through 00:29, plus 00:30 exactly.
        assertTrue(dialog.countDownText.text.toString(), dialog.countDownText.text.matches(Regex("00:[0-2]\\d|00:30")))
        assertEquals(latestCoins(), dialog.prizeAdapter.data)
        // The seeded balance 2500.5 is shown here without its fraction.
        assertEquals("2,500", dialog.goldCoinText.text.toString())
        assertEquals(listOf("Even", "Odd", "Big", "Small", "4 Red", "4 White", "3 Red 1 White", "3 White 1 Red"), dialog.playPowers.map { it.playName })
    }

    @Test
    fun playsToggleInTheCartAndABetLowersTheBalance() {
        // A click adds a play to the cart and a second click removes it. View 0 stays in, while
        // view 5 goes in and out, leaving only the key "101".
        dialog.playViews[0].performClick()
        dialog.playViews[5].performClick()
        dialog.playViews[5].performClick()
        assertEquals(listOf("101"), cart().keys.toList())
        // Chip index 2 makes the stake 100.
        chooseChip(2)
        assertEquals("100", dialog.codeText.text.toString())
        dialog.playViews[4].performClick()
        // Play 4 was added after the chip change, yet both entries read 100, so the chosen chip
        // also applies to plays already in the cart.
        assertEquals(listOf("100", "100"), cart().values.map { it.betMoney })
        bet()
        confirm()
        // Two plays at 100 each: the screen shows 2,500 − 200 = 2,300, while the server keeps the
        // fraction, 2500.5 − 200 = 2300.5. The cart is emptied once the bet succeeds.
        waitFor { dialog.goldCoinText.text.toString() == "2,300" }
        assertEquals(2300.5, call("/center-client/sys/user/get/info", "{}").getAsJsonObject("data").get("goldCoin").asDouble, 0.0)
        assertTrue(cart().isEmpty())
        assertEquals("Bet placed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyBetSendsNothingAndTooLargeABetIsRefused() {
        // Betting with an empty cart only shows a toast and opens no confirmation.
        bet()
        assertEquals("✗ Choose at least one play", ShadowToast.getTextOfLatestToast())
        assertNull(shown("ConfirmBetListDialogFragment"))
        // Chip 4 on a single play asks for more than the balance. The server refuses, and both the
        // display and the stored user keep their old values.
        chooseChip(4)
        dialog.playViews[0].performClick()
        bet()
        confirm()
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("Not enough coins") }
        assertEquals("2,500", dialog.goldCoinText.text.toString())
        assertEquals(2500.5, UserManager.getInstance().user.goldCoin, 0.0)
    }

    @Test
    fun whenTheDrawTimeComesBettingClosesAndTheNewResultShows() {
        // nextTime is in epoch milliseconds, since it is compared with System.currentTimeMillis.
        val drawTime = dialog.lastResults[0].nextTime
        dialog.playViews[0].performClick()
        // Runs until 1.2 s past the draw, or for 1.2 s alone if the draw time has already passed.
        runFor(maxOf(drawTime - System.currentTimeMillis(), 0) + 1200)
        assertEquals("Drawing…", dialog.countDownText.text.toString())
        // While the dialog shows Drawing…, a bet is refused by a toast before any confirmation
        // opens.
        bet()
        assertEquals("✗ Betting is closed until the draw is out", ShadowToast.getTextOfLatestToast())
        assertNull(shown("ConfirmBetListDialogFragment"))
        // Five more seconds let the dialog fetch the new draw, which must then match the server's
        // latest while the countdown restarts.
        runFor(5000)
        assertEquals(latestCoins(), dialog.prizeAdapter.data)
        assertTrue(dialog.countDownText.text.toString(), dialog.countDownText.text.startsWith("00:"))
    }
}

/**
 * Shorthand for the shared cart's betItems map, keyed by play code with a betMoney per entry.
 */
private fun cart() = betcart.BetCart.Holder.INSTANCE.betItems
