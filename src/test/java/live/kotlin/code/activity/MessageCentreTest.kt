/*
 * Drives the message centre screen, its detail screen and its chat screen under Robolectric
 * against the local app server that AppServerRule provides, and checks both what the views show
 * and what the server then holds. Each test calls open(), which signs the seed user in, builds
 * MessageActivity and waits until the view model's four LiveData values are all set, then idles
 * the main looper so the lists bind. Taps go through the real click handlers. Robolectric only
 * records the activities those taps start, so nextStarted builds each one from its recorded
 * intent. After each change, serverData reads the same user's state back through serverCall, so
 * the change is checked at both ends.
 */
package live.kotlin.code.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.live.fox.data.entity.MessageEvent
import com.live.fox.R
import com.live.fox.manager.UserManager
import live.kotlin.code.entity.NoticeBean
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.serverCall
import testing.texts
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    /**
     * The assertions below rely on the seed data's counts: 3 notices, 12 system letters and 2
     * conversations, with tab badges of 2, 3 and 3 unread.
     */
    @get:Rule
    val server = AppServerRule()

    /** Signs a seed user in from this device as the app does: the session's token, keys and user are kept. */
    private fun signIn(phone: String = "0912345678", password: String = "secret123") {
        // Qualified on purpose: inside this class an unqualified signIn(phone, password) would
        // resolve to this member and call itself instead of the top-level helper.
        testing.signIn(phone, password)
        // Stores the JSON text of the server's data object in UserManager, so screens that read
        // the current user see the one just signed in.
        UserManager.getInstance().saveUserInfo(post("/center-client/sys/user/get/info", "{}").get("data").toString())
    }

    private fun post(path: String, body: String) = serverCall(path, body)

    /** What the server holds now for the signed-in user at [path]. */
    private fun serverData(path: String, body: String = "{}") = post(path, body).get("data")

    /**
     * Advances the main looper's clock by 800 ms, running tasks posted to it and delayed ones that
     * fall due within that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    private fun open(): MessageActivity {
        signIn()
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val vm = activity.mViewModel
        // Non-null is enough, so an empty list also counts as loaded; null means that load has not
        // answered yet.
        waitFor { listOf(vm.bindNoticeData, vm.bindSystemData, vm.bindUserLetterData, vm.bindUnReadInfo).all { it.value != null } }
        settle()
        return activity
    }

    /**
     * Only children attached at this moment, in layout order; an adapter position without a
     * laid-out view is not in this list.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /**
     * Each tab header's texts in order, for example [Notice, 2]; a tab with nothing unread shows
     * only its label, as [System] after the delete below.
     */
    private fun badges(a: MessageActivity) = listOf(a.binding.llNotice, a.binding.llSystem, a.binding.llPrivate).map { texts(it) }

    private fun <T : Activity> nextStarted(type: Class<T>): T {
        // Takes the oldest start not yet consumed, so each call pairs with one tap that started an
        // activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps Confirm on the confirmation dialog shown last. */
    private fun confirm() {
        fun button(v: View): Button? = (v as? Button)?.takeIf { it.text == "Confirm" }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        // The latest dialog's decor view is searched; the !! fails the test when there is no
        // dialog or no Confirm button in it.
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /**
     * settle runs the work that the tab switch posts before the list is handed back.
     */
    private fun systemTab(a: MessageActivity): RecyclerView {
        a.binding.llSystem.performClick()
        settle()
        return a.binding.llSystemContainer.rvSystem
    }

    @Test
    fun noticeTabListsNoticesWithUnreadMarksAndTabCounts() {
        val a = open()
        val rv = a.binding.llNoticeContainer.rvNotice
        assertEquals(3, rv.adapter!!.itemCount)
        // Newest first; the two unread notices carry the mark.
        val first = rows(rv)[0]
        assertTrue(texts(first).contains("Maintenance on Sunday 02:00-03:00, rooms may pause."))
        // In each row, the first child of the first child is the unread mark: it shows on the two
        // newest rows and is gone on the third.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows(rv).map { (it as ViewGroup).getChildAt(0).let { r -> (r as ViewGroup).getChildAt(0).visibility } })
        // The private count of 3 is the sum of the two conversations' own counts, 1 and 2, checked
        // in privateTabListsConversationsWithUnreadCounts.
        assertEquals(listOf(listOf("Notice", "2"), listOf("System", "3"), listOf("Private", "3")), badges(a))
    }

    @Test
    fun openingAMessageShowsItAndMarksItRead() {
        val a = open()
        // Row 0 is the newest notice, which is also unread.
        rows(a.binding.llNoticeContainer.rvNotice)[0].performClick()
        val detail = nextStarted(MessageDetailActivity::class.java)
        assertEquals("【StarCast-Notice】", detail.binding.tvTitle.text.toString())
        assertEquals("Maintenance on Sunday 02:00-03:00, rooms may pause.", detail.binding.tvContent.text.toString())
        assertTrue(detail.binding.tvTime.text.isNotEmpty())
        // The read is reported asynchronously, so the test polls until the notice badge drops from
        // 2 to 1.
        waitFor { badges(a)[0] == listOf("Notice", "1") }
        assertEquals(1, serverData("/center-client/message/getUnreadNum").asJsonObject.get("noticeUnreadNum").asInt)

        val system = systemTab(a)
        // Outside edit mode a system row is opened through its itemRoot child.
        rows(system)[0].findViewById<View>(R.id.itemRoot).performClick()
        val letter = nextStarted(MessageDetailActivity::class.java)
        assertEquals("Welcome to the message centre.", letter.binding.tvContent.text.toString())
        // Opening that letter takes the system badge from 3 to 2.
        waitFor { badges(a)[1] == listOf("System", "2") }
    }

    @Test
    fun systemTabEditModeMarksReadAndDeletes() {
        val a = open()
        val vm = a.mViewModel
        val rv = systemTab(a)
        // actionRight is the title bar's right-hand button; its label toggles between Edit and
        // Finish as edit mode is entered and left.
        assertEquals("Edit", a.actionRight.text.toString())
        a.actionRight.performClick()
        settle()
        assertEquals("Finish", a.actionRight.text.toString())
        // One unread letter chosen and marked read: the server and the count follow.
        rows(rv)[1].performClick()
        a.binding.tvMarkRead.performClick()
        waitFor { badges(a)[1] == listOf("System", "2") }
        assertEquals(2, serverData("/center-client/message/getUnreadNum").asJsonObject.get("systemLetterUnreadNum").asInt)
        // All shown letters chosen and deleted: only the two not yet paged in stay on the server.
        a.binding.llSelectAll.performClick()
        a.binding.llDelete.performClick()
        waitFor { vm.bindSystemData.value!!.isEmpty() }
        assertEquals(2, serverData("/center-client/message/getSystemLetter").asJsonArray.size())
        // No count is left on the badge, so the two letters still on the server hold nothing
        // unread.
        assertEquals(listOf("System"), badges(a)[1])
    }

    @Test
    fun erasingFromTheDetailScreenRemovesTheLetter() {
        val a = open()
        systemTab(a)
        val bean = a.mViewModel.bindSystemData.value!![0].info
        // The detail screen is built directly with the letter's bean in the info extra, without a
        // row tap.
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("info", bean)).setup().get()
        detail.actionRight.performClick()
        // The right-hand button asks first; the erase only happens once Confirm is tapped.
        confirm()
        // The detail screen finishes only after the erase completes.
        waitFor { detail.isFinishing }
        settle()
        // The letter is matched by letterId both in the list and on the server.
        assertFalse(a.mViewModel.bindSystemData.value!!.any { it.info.letterId == bean.letterId })
        assertFalse(serverData("/center-client/message/getSystemLetter").asJsonArray.any { it.asJsonObject.get("letterId").asLong == bean.letterId })
    }

    @Test
    fun listsPageInRefreshAndShowTheEmptyState() {
        val a = open()
        val vm = a.mViewModel
        val srl = a.binding.llSystemContainer.srlHome
        systemTab(a)
        // The first page holds 10 of the 12 system letters.
        assertEquals(10, vm.bindSystemData.value!!.size)
        srl.autoLoadMore()
        // autoLoadMore runs the footer on the main looper, so the clock is advanced 2 s before
        // waiting for the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // 10 already shown plus the 2 remaining letters gives 12.
        waitFor { vm.bindSystemData.value!!.size == 12 }
        // The footer closes before the pull-down, which the layout ignores while it is loading.
        settle()
        // Pulling down starts over from the newest page.
        srl.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The refresh replaces the list with the first page instead of appending to it, so the
        // count is back to 10.
        waitFor { vm.bindSystemData.value!!.size == 10 }

        // Kai has no notices: the list shows its empty state.
        signIn("0911222333", "kai-pass")
        val kai = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // The test waits for the notice list's status to reach the value 2, then checks what the
        // layout shows.
        waitFor { kai.mViewModel.bindNoticeRvStatus.value == 2 }
        settle()
        // The notice RecyclerView sits inside a StateLayout, which swaps in the empty view.
        val state = kai.binding.llNoticeContainer.rvNotice.parent as StateLayout
        assertEquals(Status.EMPTY, state.status)
        assertTrue(texts(state).contains("No messages yet"))
    }

    @Test
    fun privateTabListsConversationsWithUnreadCounts() {
        val a = open()
        a.binding.llPrivate.performClick()
        settle()
        val rv = a.binding.llUserLetterContainer.rvUserLetter
        assertEquals(2, rv.adapter!!.itemCount)
        // Row 0 is Kai's conversation with 1 unread. Blank texts and any text holding a colon are
        // dropped before the first three texts are compared.
        assertEquals(listOf("Kai", "Hi Mia, nice to meet you.", "1"), texts(rows(rv)[0]).filter { it.isNotEmpty() && ':' !in it }.take(3))
        assertTrue(texts(rows(rv)[1]).containsAll(listOf("Long", "See you at nine.", "2")))
    }

    @Test
    fun selectionRulesOfEditMode() {
        val a = open()
        val vm = a.mViewModel
        val rv = systemTab(a)
        a.actionRight.performClick()
        settle()
        // Nothing chosen: marking read asks for a choice and sends nothing.
        a.binding.tvMarkRead.performClick()
        // The toast is shown synchronously, before anything is sent.
        assertEquals("Select at least one message", ShadowToast.getTextOfLatestToast())
        // A row tapped twice is chosen, then not; select-all chooses every row, twice clears them.
        rows(rv)[0].performClick()
        // systemEditMap holds the chosen rows, and tapping a row toggles its entry.
        assertEquals(1, vm.systemEditMap.size)
        rows(rv)[0].performClick()
        assertEquals(0, vm.systemEditMap.size)
        a.binding.llSelectAll.performClick()
        // Select-all chooses the 10 rows paged in, not all 12 letters on the server.
        assertEquals(10, vm.systemEditMap.size)
        assertTrue(vm.bindSelectAll.value!!)
        a.binding.llSelectAll.performClick()
        assertEquals(0, vm.systemEditMap.size)
        // Leaving edit mode clears what was chosen.
        rows(rv)[2].performClick()
        a.actionRight.performClick()
        assertEquals(0, vm.systemEditMap.size)
        assertFalse(vm.bindEdit.value!!)
    }

    @Test
    fun pagingEndsWhenAPageComesBackEmpty() {
        val a = open()
        val vm = a.mViewModel
        systemTab(a)
        // Calls the view model's listener directly, without the footer animation that autoLoadMore
        // needs the looper for.
        vm.bindLoadSystemMoreListener.onLoadMore(a.binding.llSystemContainer.srlHome)
        waitFor { vm.bindSystemData.value!!.size == 12 }
        // The second page brought 2 letters, not none, so load-more stays enabled.
        assertTrue(vm.bindSystemLoadMoreEnable.value!!)
        vm.bindLoadSystemMoreListener.onLoadMore(a.binding.llSystemContainer.srlHome)
        // The third page comes back empty: load-more turns off and the list stays at 12.
        waitFor { vm.bindSystemLoadMoreEnable.value == false }
        assertEquals(12, vm.bindSystemData.value!!.size)
    }

    @Test
    fun aRefusedReplyIsShownAsItsMessage() {
        val a = open()
        val vm = a.mViewModel
        val rv = systemTab(a)
        val bean: NoticeBean = vm.bindSystemData.value!![0].info
        // Deleted elsewhere first: the app's delete is refused and says why.
        post("/center-client/message/changeLetterStatusById", """{"letterIdList":[${bean.letterId}],"status":2}""")
        // The row's own delete button sends the letter id that was already deleted on the server.
        rows(rv)[0].findViewById<View>(R.id.tvDelMsg).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "This message no longer exists" }
        // The refused delete leaves the row in place, so the list still holds 10.
        assertEquals(10, vm.bindSystemData.value!!.size)
    }

    // ---------------------------------------------------------------- the chat (private letters)

    /** Opens the conversation in row [row] of the private tab (0 Kai, 1 Long). */
    private fun openChat(a: MessageActivity, row: Int): ChatDetailActivity {
        a.binding.llPrivate.performClick()
        settle()
        // Conversation rows also open through their itemRoot child.
        rows(a.binding.llUserLetterContainer.rvUserLetter)[row].findViewById<View>(R.id.itemRoot).performClick()
        val chat = nextStarted(ChatDetailActivity::class.java)
        // The chat's first page of letters is loaded asynchronously, so the helper polls for it.
        waitFor { chat.mViewModel.bindLetterDetailData.value != null }
        settle()
        return chat
    }

    private fun letters(chat: ChatDetailActivity) = chat.mViewModel.bindLetterDetailData.value!!.map { it.info }

    /**
     * View types are read from the adapter rather than from attached rows, so every position
     * counts, including ones not laid out.
     */
    private fun rowTypes(chat: ChatDetailActivity) = chat.binding.rvChat.adapter!!.let { ad -> (0 until ad.itemCount).map { ad.getItemViewType(it) } }

    @Test
    fun openingAConversationShowsItsLettersInOrderAndMarksItRead() {
        val a = open()
        val chat = openChat(a, 1)
        assertEquals("Long", chat.actionTitle.text.toString())
        val shown = letters(chat)
        // The first page holds 10 of the conversation's 12 letters.
        assertEquals(10, shown.size)
        // Oldest at the top: the list is unchanged by sorting it by sendTime.
        assertEquals(shown.sortedBy { it.sendTime }, shown)
        assertEquals("See you at nine.", shown.last().content)
        // Mia's own letters are sent rows (1), Long's received rows (0).
        assertEquals(listOf(1, 0, 1, 0), rowTypes(chat).take(4))
        // Opening the conversation clears its 2 unread, so the private badge drops from 3 to 1.
        waitFor { badges(a)[2] == listOf("Private", "1") }
        assertEquals(1, serverData("/center-client/message/getUnreadNum").asJsonObject.get("userLetterUnreadNum").asInt)
    }

    @Test
    fun sendingPutsTheLetterAtTheBottomAndOnTheServer() {
        val chat = openChat(open(), 1)
        val field = chat.binding.etMsgContent
        // An empty field sends nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        settle()
        assertEquals(10, letters(chat).size)
        field.setText("Hello from Mia")
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { letters(chat).last().content == "Hello from Mia" }
        // Type 1 marks the row as sent by the signed-in user.
        assertEquals(1, rowTypes(chat).last())
        assertEquals("", field.text.toString())
        // The server lists the conversation with uid 10002 newest first, so index 0 is the letter
        // just sent.
        val newest = serverData("/center-client/message/getUserLetterInfo", """{"otherUid":10002}""").asJsonArray[0].asJsonObject
        assertEquals("Hello from Mia", newest.get("content").asString)
    }

    @Test
    fun pullingDownLoadsOlderLetters() {
        val chat = openChat(open(), 1)
        // Pulling down prepends the 2 older letters, giving 10 + 2 = 12, and the oldest letter
        // becomes the first.
        chat.binding.chatRefreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { letters(chat).size == 12 }
        assertEquals("Hi Long, are you live tonight?", letters(chat).first().content)
    }

    @Test
    fun erasingTheConversationClosesTheChat() {
        val a = open()
        val chat = openChat(a, 1)
        chat.actionRight.performClick()
        confirm()
        waitFor { chat.isFinishing }
        settle()
        // Only the other conversation is left on the list and on the server.
        assertEquals(listOf("Kai"), a.mViewModel.bindUserLetterData.value!!.map { it.info.nickname })
        assertEquals(1, serverData("/center-client/message/getUserLetter").asJsonArray.size())
    }

    @Test
    fun aLetterFromThePeerShowsAsReceived() {
        val chat = openChat(open(), 1)
        // sendUid is the peer's uid 10002, so the letter counts as received, not sent.
        val letter = """{"letterId":12,"sendUid":10002,"otherUid":10002,"nickname":"Long","content":"Are you there?","timestamp":1718100000000}"""
        // The letter is posted on the default EventBus as a MessageEvent with type 90 and the
        // letter's JSON as its payload.
        EventBus.getDefault().post(MessageEvent(90, letter))
        settle()
        assertEquals("Are you there?", letters(chat).last().content)
        // Type 0 is the received row.
        assertEquals(0, rowTypes(chat).last())
    }
}
