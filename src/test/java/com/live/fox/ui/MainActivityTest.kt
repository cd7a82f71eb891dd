/*
 * Robolectric tests of MainActivity's bottom tabs, run under AppServerRule. Each test starts
 * signed out and may sign in by saving a token and user JSON. It builds the activity through
 * Robolectric's setup, then clicks tabs or calls onHotGameSelected and checks which fragment shows
 * or which activity starts.
 */
package com.live.fox.ui

import com.live.fox.common.CommonApp
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.UserManager
import config.CoroutineUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = AppServerRule()

    @Before
    fun signOut() = UserManager.getInstance().logout()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startsOnHomeAndSwitchesTabs() {
        CoroutineUtils.saveToken("token-of-mia")
        UserManager.getInstance().saveUserInfo("""{"uid":10001,"nickname":"Mia"}""")
        val main = start()
        assertEquals(listOf("home", "live", "game", "my"), main.mViewModel.bindTabList.value!!.map { it.code })
        assertTrue(main.homeFragment!!.isVisible)

        // Child 2 of llTab is the game tab, given the order asserted above.
        main.binding.llTab.getChildAt(2).performClick()
        waitFor { main.gameFragment?.isVisible == true }
        assertTrue(main.homeFragment!!.isHidden)
    }

    @Test
    fun hotGameOpensTheGameTabWhereverTheConfigListsIt() {
        val saved = CommonApp.tabList
        try {
            // The configured order differs from the bound one, and the assertions check that game
            // is still found at position 2.
            CommonApp.tabList = listOf("live", "game", "home", "my").map { TabBean(it, it) }
            CoroutineUtils.saveToken("token-of-mia")
            UserManager.getInstance().saveUserInfo("""{"uid":10001,"nickname":"Mia"}""")
            val main = start()
            assertEquals(listOf("home", "live", "game", "my"), main.mViewModel.bindTabList.value!!.map { it.code })
            main.onHotGameSelected(null)
            waitFor { true }
            assertEquals(2, main.mViewModel.bindTabSelectPos.value)
            assertTrue(main.gameFragment!!.isVisible)
        } finally {
            // Restored in finally so that later tests see the original tab list even if an
            // assertion fails.
            CommonApp.tabList = saved
        }
    }

    @Test
    fun signedOutTapOnGuardedTabOpensSignIn() {
        val main = start()
        main.binding.llTab.getChildAt(1).performClick()
        waitFor { true }
        // While signed out, tapping the live tab creates no fragment and opens the sign-in screen
        // instead.
        assertNull(main.liveFragment)
        val next = shadowOf(main).nextStartedActivity
        assertEquals("com.live.fox.ui.login.LoginModeSelActivity", next.component!!.className)
    }
}
