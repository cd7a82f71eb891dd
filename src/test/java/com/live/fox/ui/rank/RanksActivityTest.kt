/*
 * Runs RanksActivity under Robolectric against the server from AppServerRule. Before each test a
 * phone sign-in over OkHttp stores the session token, keys and user info where the app reads them.
 * open() then builds the activity, waits until every tab's RankTypeFragment has its view and its
 * RankContentFragment has ranks, and idles the main looper so the rows are laid out. Page wraps
 * one tab's fragments and reads podium and list rows as the texts of their TextViews. The tests
 * check order and values, the marking of the signed-in user's rows, row clicks, a refused token
 * and an empty ranking.
 */
package com.live.fox.ui.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.live.fox.R
import com.live.fox.manager.UserManager
import adapter.TabFragmentAdapter
import com.live.fox.ui.mine.activity.UserDetailActivity
import config.CoroutineUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import testing.AppServerRule
import testing.waitFor
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RanksActivityTest {
    @get:Rule
    val server = AppServerRule()

    /**
     * Sends a synchronous JSON POST to the base URL plus path, with the token header empty by
     * default as at sign-in, and parses the reply body as a JSON object; a body that is not an
     * object makes this throw.
     */
    private fun post(path: String, body: String, token: String = ""): JsonObject {
        val request = Request.Builder().url(CoroutineUtils.getBaseUrl() + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response once its body has been read.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs Mia in as the app does: the session's token and keys, and her user info, are kept. */
    @Before
    fun signIn() {
        // The reply's data object holds the token and the randomKey and randomVector values, which
        // are stored on CoroutineUtils and UserManager as the app keeps them.
        val session = post("/center-client/sys/auth/phone/login", """{"mobile":"0912345678","password":"secret123"}""")
            .getAsJsonObject("data")
        val token = session.get("token").asString
        CoroutineUtils.saveToken(token)
        UserManager.getInstance().randomKey = session.get("randomKey").asString
        UserManager.getInstance().randomVector = session.get("randomVector").asString
        // The user info request must carry the new token; its data object is saved as JSON text.
        UserManager.getInstance().saveUserInfo(post("/center-client/sys/user/get/info", "", token).get("data").toString())
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, hidden views
     * included, so a row reads as its labels in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The getters look their views up again on each call, so they always see the fragment's
     * current view and child fragment; content throws if R.id.rank_content does not hold a
     * RankContentFragment.
     */
    private inner class Page(val type: RankTypeFragment) {
        val podium: RecyclerView get() = type.requireView().findViewById(R.id.rank_top_3)
        val content get() = type.childFragmentManager.findFragmentById(R.id.rank_content) as RankContentFragment
        val list: RecyclerView get() = content.recyclerView
        /**
         * Only the RecyclerView's attached children are read, so a row counts only once it has
         * been laid out.
         */
        fun podiumRows() = (0 until podium.childCount).map { texts(podium.getChildAt(it)) }
        fun listRows() = (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** RanksActivity with each page's ranking arrived and shown. */
    private fun open(): Pair<RanksActivity, List<Page>> {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(RanksActivity::class.java).setup().get()
        // Every ViewPager page must be a RankTypeFragment, or the cast throws.
        val pages = (activity.viewPager.adapter as TabFragmentAdapter).fragments.map { Page(it as RankTypeFragment) }
        // A content fragment's ranks stays null until its ranking has arrived.
        waitFor { pages.all { it.type.view != null && it.content.ranks != null } }
        // Half a second of looper time lets the adapters bind and lay out the rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to pages
    }

    @Test
    fun eachTabListsItsRankingInOrder() {
        val (activity, pages) = open()
        assertEquals(listOf("Anchors", "Rich"), (0 until activity.tabLayout.tabCount).map { activity.tabLayout.getTabAt(it)!!.text })
        // The podium shows runner-up, champion, third (name, user level, value); the list goes on from fourth.
        val (anchors, rich) = pages
        // The middle podium row holds the highest value, 98000, with 76500 to its left and 52000
        // to its right.
        assertEquals(listOf(listOf("Chi", "4", "76500"), listOf("Bao", "5", "98000"), listOf("Mia", "3", "52000")), anchors.podiumRows())
        assertEquals(listOf(listOf("4", "Duc", "31000"), listOf("5", "Long", "8800")), anchors.listRows())
        // Only the day's values count: Mia's week does not put her first.
        assertEquals(listOf("Duc", "Long", "Chi"), rich.podiumRows().map { it[0] })
        // The signed-in user's row opens the rich list at rank 4.
        assertEquals(listOf(listOf("4", "Mia", "15000"), listOf("5", "Bao", "2000")), rich.listRows())
    }

    @Test
    fun signedInUsersRowIsMarkedAndARowOpensThatUsersPage() {
        val (activity, pages) = open()
        val (anchors, rich) = pages
        // A row counts as marked when it has any background at all.
        val marked = { v: View -> v.background != null }
        // On the anchors tab only the third podium slot, the signed-in user, is marked; on the
        // rich tab that user is the list's first row.
        assertEquals(listOf(false, false, true), (0 until 3).map { marked(anchors.podium.getChildAt(it)) })
        assertEquals(listOf(false, false), (0 until 2).map { marked(anchors.list.getChildAt(it)) })
        assertEquals(listOf(true, false), (0 until 2).map { marked(rich.list.getChildAt(it)) })
        // Robolectric records the started intent instead of opening the screen, so it can be read
        // back below.
        rich.list.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(10101L, opened.getLongExtra("uid", 0))
    }

    @Test
    fun refusedRequestShowsTheServersMessage() {
        // The server refuses this token, and the toast shows the message from its reply.
        CoroutineUtils.saveToken("stale-session")
        val activity = Robolectric.buildActivity(RanksActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast())
        val page = (activity.viewPager.adapter as TabFragmentAdapter).fragments[0] as RankTypeFragment
        // After the refusal the podium binds no items.
        assertEquals(0, page.top3Adapter.itemCount)
    }

    @Test
    fun rankingWithNoEntriesShowsAnEmptyPage() {
        // Copies the default seed, swaps in an empty ranks array and starts a second AppServer
        // from it.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.add("ranks", JsonArray())
        val empty = AppServer.start(0, seed.toString().reader())
        try {
            // Points the app's base URL property at that server and signs in again there, because
            // the @Before sign-in went to the rule's server.
            System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, empty.baseUrl)
            signIn()
            val (_, pages) = open()
            // On every tab, podium and list together must hold no items.
            pages.forEach { assertEquals(0, it.podium.adapter!!.itemCount + it.list.adapter!!.itemCount) }
        } finally {
            // Stopped even when an assertion fails.
            empty.stop()
        }
    }
}
