/*
 * Exercises the two tabs of FollowWithFansActivity, follows and fans, against AppServerRule's
 * server, with the user signed in before each test. start() builds the activity, optionally on a
 * given tab through the tabPos extra, and waits until the view model's coroutines have finished.
 * Tests drive paging, refresh, search, follow changes and row clicks through the view model's
 * listeners and the bound views, and read the results from its LiveData lists and from the rows'
 * texts. Some tests change the base URL property, stop the server or replace CommonApp.tabList to
 * reach failure and configuration paths.
 */
package live.kotlin.code.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import config.CoroutineUtils
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FollowFansTest {
    @get:Rule
    val server = AppServerRule()

    /** Signs Mia in as the app does: the session's token and keys are kept. */
    @Before
    fun signIn() = testing.signIn()

    private fun start(tabPos: Int? = null): FollowWithFansActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowWithFansActivity::class.java)
        // The extra is put only when a tab is given, so by default the intent carries none.
        tabPos?.let { intent.putExtra("tabPos", it) }
        val activity = Robolectric.buildActivity(FollowWithFansActivity::class.java, intent).setup().get()
        // The screen asks for the first follows page twice as it opens: both replies are in before a test goes on.
        waitFor { activity.mViewModel.viewModelScope.coroutineContext.job.children.none() }
        return activity
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Reads only visible children and trims each text, so a row reads as its shown labels, for
     * example a name and then Follow or Following.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> (0 until view.childCount).filter { view.getChildAt(it).visibility == View.VISIBLE }
            .flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Nicknames from the follows list, or from the fans list when fans is true; the LiveData must
     * already hold a value.
     */
    private fun names(activity: FollowWithFansActivity, fans: Boolean = false) =
        (if (fans) activity.mViewModel.bindFansData else activity.mViewModel.bindMyFollowData).value!!.map { it.info.nickname }

    /** The row of the list shown whose name is [name]. */
    private fun row(list: RecyclerView, name: String): View {
        // Settling first lets the list bind rows for new data; first throws when no attached row
        // starts with that name.
        settle()
        return (0 until list.childCount).map(list::getChildAt).first { texts(it)[0] == name }
    }

    @Test
    fun followsTabPagesThroughWhomTheUserFollows() {
        val activity = start()
        val vm = activity.mViewModel
        // The first follows page holds 20 entries.
        waitFor { vm.bindMyFollowData.value?.size == 20 }
        val list = activity.binding.llFollowContainer
        assertEquals(View.VISIBLE, list.root.visibility)
        assertEquals(View.GONE, activity.binding.llFansContainer.root.visibility)
        assertEquals(listOf("Long", "Ava", "Bella"), names(activity).take(3))
        assertEquals(true, vm.bindFollowLoadMoreEnable.value)
        // Load more brings the last 3 of Mia's 23 follows; a short page ends loading more.
        vm.bindLoadFollowMoreListener.onLoadMore(list.srlHome)
        waitFor { vm.bindMyFollowData.value?.size == 23 }
        assertEquals(listOf("Uma", "Vera"), names(activity).takeLast(2))
        assertEquals(false, vm.bindFollowLoadMoreEnable.value)
        // Pull to refresh starts again from the first page.
        vm.bindFollowRefreshListener.onRefresh(list.srlHome)
        waitFor { vm.bindMyFollowData.value?.size == 20 }
        settle()
        assertEquals(true, vm.bindFollowLoadMoreEnable.value)
        // After the refresh the adapter holds only the first page again.
        assertEquals(20, list.rvNotice.adapter!!.itemCount)
        // A load-more that fails asks for the same page the next time.
        System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, "http://127.0.0.1:1")
        vm.bindLoadFollowMoreListener.onLoadMore(list.srlHome)
        waitFor { ShadowToast.getTextOfLatestToast() == "Network error" }
        // With the rule's server back, the retried load-more must bring the same last 3 follows,
        // making 23, and skip no page.
        System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, server.server.baseUrl)
        vm.bindLoadFollowMoreListener.onLoadMore(list.srlHome)
        waitFor { vm.bindMyFollowData.value?.size == 23 }
    }

    @Test
    fun fansTabListsTheFansWithTheirFollowState() {
        val activity = start(tabPos = 1)
        waitFor { activity.mViewModel.bindFansData.value != null }
        val list = activity.binding.llFansContainer
        assertEquals(View.VISIBLE, list.root.visibility)
        assertEquals(View.GONE, activity.binding.llFollowContainer.root.visibility)
        // The fans list keeps the server's reply order.
        assertEquals(listOf("Long", "Ava", "Wendy"), names(activity, fans = true))
        // A fan's row shows Following when the user follows them and Follow when not.
        assertEquals(listOf("Long", "Following"), texts(row(list.rvSystem, "Long")))
        assertEquals(listOf("Wendy", "Follow"), texts(row(list.rvSystem, "Wendy")))
    }

    @Test
    fun searchNarrowsEitherListToMatchingNames() {
        val activity = start()
        waitFor { activity.mViewModel.bindMyFollowData.value?.size == 20 }
        val follows = activity.binding.llFollowContainer
        follows.etSearchFollow.setText("ELL")
        follows.etSearchFollow.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The match ignores case: ELL finds Bella and Ella.
        waitFor { names(activity) == listOf("Bella", "Ella") }
        follows.etSearchFollow.setText("zzz")
        // The search button runs the same search as the keyboard action; when nothing matches, the
        // empty text is shown.
        follows.tvFollowSearch.performClick()
        waitFor { activity.mViewModel.bindMyFollowData.value!!.isEmpty() }
        settle()
        assertTrue(texts(follows.root).toString(), "No one found" in texts(follows.root))
        // The fans tab searches its own list.
        activity.binding.llSystem.performClick()
        waitFor { activity.mViewModel.bindFansData.value != null }
        activity.binding.llFansContainer.etSearchFans.setText("wen")
        activity.binding.llFansContainer.etSearchFans.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names(activity, fans = true) == listOf("Wendy") }
    }

    @Test
    fun unfollowAndFollowChangeTheServerAndTheRow() {
        val activity = start()
        val vm = activity.mViewModel
        waitFor { vm.bindMyFollowData.value?.size == 20 }
        // tv_remove on a follows row unfollows that user, and the list drops the row once the
        // request succeeds.
        row(activity.binding.llFollowContainer.rvNotice, "Long").findViewById<View>(R.id.tv_remove).performClick()
        waitFor { vm.bindMyFollowData.value!!.size == 19 }
        assertFalse("Long" in names(activity))
        // The fans tab, loaded after, shows Long as not followed; following Wendy there turns her row.
        activity.binding.llSystem.performClick()
        waitFor { vm.bindFansData.value != null }
        val fans = activity.binding.llFansContainer.rvSystem
        // The fans list is loaded after the unfollow, so Long already shows as not followed.
        assertEquals(listOf("Long", "Follow"), texts(row(fans, "Long")))
        // tv_follow on a fans row follows that fan, and the row's label turns to Following.
        row(fans, "Wendy").findViewById<View>(R.id.tv_follow).performClick()
        waitFor { texts(row(fans, "Wendy")) == listOf("Wendy", "Following") }
        // Refreshing both lists reads the server's state back.
        vm.bindFansRefreshListener.onRefresh(activity.binding.llFansContainer.srlHome)
        vm.bindFollowRefreshListener.onRefresh(activity.binding.llFollowContainer.srlHome)
        // Waits for both replies: the follows list back at 20 entries, and the last fan shown as
        // followed.
        waitFor { vm.bindMyFollowData.value!!.size == 20 && vm.bindFansData.value!!.last().bindFollow.value == true }
        // After refresh, isFollow comes from the server: false for Long after the unfollow, true
        // for the other two.
        assertEquals(listOf(false, true, true), vm.bindFansData.value!!.map { it.info.isFollow })
        assertFalse("Long" in names(activity))
    }

    @Test
    fun failedUnfollowKeepsTheRowAndSaysWhy() {
        val activity = start()
        val vm = activity.mViewModel
        waitFor { vm.bindMyFollowData.value?.size == 20 }
        // With the server stopped the unfollow request fails, so the list keeps all 20 rows and
        // Long stays first.
        server.server.stop()
        row(activity.binding.llFollowContainer.rvNotice, "Long").findViewById<View>(R.id.tv_remove).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Network error" }
        assertEquals(20, vm.bindMyFollowData.value!!.size)
        assertEquals("Long", names(activity)[0])
    }

    @Test
    fun rowOpensTheUserPageOrTheLiveRoom() {
        val activity = start()
        waitFor { activity.mViewModel.bindMyFollowData.value?.size == 20 }
        val follows = activity.binding.llFollowContainer.rvNotice
        // Long's avatar opens UserDetailActivity with the uid as a long; Ava's avatar opens
        // PlayLiveActivity with an Anchor extra that carries the anchor and live ids.
        row(follows, "Long").findViewById<View>(R.id.iv_head).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, page.component!!.className)
        assertEquals(10002L, page.getLongExtra("uid", 0))
        row(follows, "Ava").findViewById<View>(R.id.iv_head).performClick()
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(PlayLiveActivity::class.java.name, room.component!!.className)
        val anchor = room.getSerializableExtra("anchor") as Anchor
        assertEquals(listOf(10003L, 7001L), listOf(anchor.anchorId, anchor.liveId))
    }

    @Test
    fun tabsShowAsTheConfigSays() {
        // The global tab config is saved and put back in finally, so later tests see the original.
        val saved = CommonApp.tabList
        try {
            // Only the tab with code my is replaced: its tags become a single myOne tag whose only
            // child is fans, labelled Fans club.
            CommonApp.tabList = saved.map {
                if (it.code != "my") it else it.copy(systemConfigTagList = listOf(
                    TabBean("myOne", "", systemConfigTagList = listOf(TabBean("fans", "", tagNameShow = "Fans club")))))
            }
            val b = start().binding
            settle()
            // With no follows tag in the config, the follows tab's container is hidden, while the
            // fans tab shows with the configured label.
            assertEquals(View.GONE, (b.llNotice.parent as View).visibility)
            assertEquals(View.VISIBLE, (b.llSystem.parent as View).visibility)
            assertEquals("Fans club", b.tvTab2.text.toString())
        } finally {
            CommonApp.tabList = saved
        }
    }
}
