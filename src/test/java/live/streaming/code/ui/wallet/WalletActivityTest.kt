/*
 * Checks the wallet screen against the local app server and its socket server. It covers the
 * centre balance row and one row per platform, transfers in both directions, a refused transfer
 * and balance pushes. The @Before hook logs out, signs the seed user in, starts SessionManager and
 * waits until UserManager has loaded the user. open() builds the activity and waits for its four
 * rows. Rows are read through findViewHolderForAdapterPosition, so each text list is the one bound
 * to that position.
 */
package live.streaming.code.ui.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.manager.SessionManager
import com.live.fox.manager.UserManager
import live.streaming.code.entity.WalletModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import socket.SocketServer
import testing.AppServerRule
import testing.texts
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @get:Rule
    val server = AppServerRule()

    /** Signs Mia in (the session's token and keys kept, as the app does), then the app fetches her info. */
    @Before
    fun signIn() {
        // Logging out first clears any user kept from before, so the wait below only ends on the
        // user fetched now.
        UserManager.getInstance().logout()
        testing.signIn()
        SessionManager.start()
        waitFor { UserManager.getInstance().loadUser(false) != null }
    }

    private fun open(): ActivityController<WalletActivity> {
        val controller = Robolectric.buildActivity(WalletActivity::class.java).setup()
        // Four rows: the centre wallet and three platforms.
        waitFor { controller.get().walletAdapter.itemCount == 4 }
        settle()
        return controller
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun row(activity: WalletActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.wallet_list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun rows(activity: WalletActivity) = (0 until 4).map { texts(row(activity, it)) }

    private fun waitForRows(activity: WalletActivity, expected: List<List<String>>) {
        // Polls the count and the texts together, because the rows update after a transfer
        // completes.
        waitFor { activity.walletAdapter.itemCount == 4 && rows(activity) == expected }
    }

    @Test
    fun showsTheCentreAndEachPlatformFromTheServer() {
        val activity = open().get()
        assertEquals("Account balance", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(listOf(
            listOf("Centre wallet", "2,500.50"),
            listOf("Slots", "300.00", "Transfer in"),
            listOf("Sports", "0.00", "Transfer in"),
            listOf("Cards", "120.50", "Transfer in"),
        ), rows(activity))
        // A platform not on screen has no row: its update goes to none, not to the centre's.
        assertEquals(2, activity.findWalletIndex("Sports"))
        assertEquals(-1, activity.findWalletIndex("Lottery"))
    }

    @Test
    fun transferIntoAPlatformAndBackMovesBothBalances() {
        val activity = open().get()
        // The row's button moves the whole centre balance (whole coins) into the platform.
        row(activity, 1).findViewById<View>(R.id.wallet_transfer).performClick()
        waitForRows(activity, listOf(
            listOf("Centre wallet", "0.50"),
            listOf("Slots", "2,800.00", "Transfer in"),
            listOf("Sports", "0.00", "Transfer in"),
            listOf("Cards", "120.50", "Transfer in"),
        ))
        // The stored user's goldCoin follows the centre row.
        assertEquals(0.5, UserManager.getInstance().user.goldCoin, 0.0)
        // The server keeps it: the screen opened again shows the same.
        assertEquals(listOf("Slots", "2,800.00", "Transfer in"), rows(open().get())[1])
        // Tapping the platform's balance moves all of it back.
        row(activity, 1).findViewById<View>(R.id.wallet_balance).performClick()
        waitFor { rows(activity)[0] == listOf("Centre wallet", "2,800.50") }
        assertEquals(listOf("Slots", "0.00", "Transfer in"), rows(activity)[1])
        assertEquals(listOf("Centre wallet", "2,800.50"), rows(open().get())[0])
    }

    @Test
    fun transferOverTheBalanceShowsTheRefusalAndChangesNothing() {
        val activity = open().get()
        val before = rows(activity)
        val cards = activity.triPartyWallets.first { it.name == "Cards" }
        // 121 whole coins is more than Cards' balance of 120.50.
        WalletActivity.transferFunds(activity, cards, 121, 2)
        // Waits for any toast to appear, then settles before reading its text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        settle()
        assertEquals("Not enough balance", ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows(activity))
        // A freshly opened screen shows the same rows, so the server changed nothing either.
        assertEquals(before, rows(open().get()))
    }

    @Test
    fun balanceMessageForThisUserUpdatesTheCentre() {
        val controller = open()
        val activity = controller.get()
        // A socket push of type 12 carrying this user's uid 10001 and a goldCoin of 99.5.
        SocketServer.push(12, """{"uid":10001,"goldCoin":99.5}""")
        settle()
        assertEquals(listOf("Centre wallet", "99.50"), rows(activity)[0])
        assertEquals(99.5, UserManager.getInstance().user.goldCoin, 0.0)
        // One for another user is ignored.
        SocketServer.push(12, """{"uid":10002,"goldCoin":7.0}""")
        settle()
        assertEquals(listOf("Centre wallet", "99.50"), rows(activity)[0])
        // A closed screen listens no more.
        controller.pause().stop().destroy()
        SocketServer.push(12, """{"uid":10001,"goldCoin":1.0}""")
        settle()
        // The check reads walletModels rather than the rows, because the screen is destroyed by
        // now.
        assertEquals("99.50", (activity.walletModels[0] as WalletModel.WalletCenter).balance)
    }
}
