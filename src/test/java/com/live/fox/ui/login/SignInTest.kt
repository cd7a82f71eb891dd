/*
 * Drives the sign-in screens against the test server: password sign-in, a server refusal, the
 * agreement check, a new-device step that needs a sent code, and the forgot-password path. Every
 * click goes through click, which first advances the main looper a second so the app's fast-click
 * guard lets it through. markClock sets that guard's mark at the start of each test. Outcomes are
 * read from toasts, the stored token and user, and the intents the activities start.
 */
package com.live.fox.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.MainActivity
import config.CoroutineUtils
import live.kotlin.code.ui.main.AccountSecurityActivity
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
import org.robolectric.shadows.ShadowToast
import testing.AppServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val server = AppServerRule()

    /** Each test's clock starts over: a click now sets the fast-click guard's mark on it. */
    @Before
    fun markClock() {
        // The result is ignored; the call is made only for the time mark it records.
        CoroutineUtils.isFastClick()
    }

    /** Clicks after a second, so the fast-click guard lets the click through. */
    private fun click(view: View) {
        // Idling also runs any work already posted, so the click lands on an up-to-date screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun signIn(account: String, password: String, agree: Boolean = true): LoginModeSelActivity {
        val activity = Robolectric.buildActivity(LoginModeSelActivity::class.java).setup().get()
        activity.accountInput.setText(account)
        activity.passwordInput.setText(password)
        // The agreement box is set directly, without a click.
        activity.findViewById<CheckBox>(R.id.user_agreement).isChecked = agree
        click(activity.findViewById(R.id.btn_login_by_pass))
        return activity
    }

    @Test
    fun passwordSignInKeepsSessionAndOpensMain() {
        val activity = signIn("0912345678", "secret123")
        // The login activity finishing marks the end of sign-in, and only then are the token and
        // the stored user read.
        waitFor { activity.isFinishing }
        assertTrue(CoroutineUtils.getToken().isNotEmpty())
        assertEquals("Mia", UserManager.getInstance().loadUser(true).nickname)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsServerRefusal() {
        // The form accepts an account of this kind, so the refusal text shown is the server's
        // answer.
        signIn("mia@example.com", "nope")
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong account or password" }
    }

    @Test
    fun uncheckedAgreementBlocksSignIn() {
        val activity = signIn("0912345678", "secret123", agree = false)
        // The block happens before any request: the toast is already there, and no activity was
        // started.
        assertEquals(activity.getString(R.string.check_agreement_tip), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun newDeviceSignsInWithIssuedCode() {
        val login = signIn("0987654321", "fox-pass")
        // For this account the server answers with the security step, so the next activity is
        // AccountSecurityActivity rather than main.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(login).nextStartedActivity
        assertEquals(AccountSecurityActivity::class.java.name, intent.component!!.className)

        // The captured intent is replayed into a new activity so it receives the same extras.
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // The account is shown with only its first three and last three digits.
        assertEquals("098****321", binding.tvAccount.text.toString())
        click(binding.bindGetPhoneCode)
        // The button's text ends in " s" once its countdown has started, after the code request
        // went through.
        waitFor { binding.bindGetPhoneCode.text.endsWith(" s") }
        // issuedCode returns the code the server sent to this number. The wrong code used next is
        // whichever of 000000 and 111111 differs from it.
        val code = server.server.issuedCode("0987654321")!!

        binding.etPhoneCode.setText(if (code == "000000") "111111" else "000000")
        click(binding.btnCommit)
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }

        binding.etPhoneCode.setText(code)
        click(binding.btnCommit)
        // Success needs both the view model's flag and the activity finishing.
        waitFor { activity.mViewModel.isLoginSuccess.value == true && activity.isFinishing }
        assertTrue(CoroutineUtils.getToken().isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgotPasswordGoesOnOnlyForRegisteredAccount() {
        val activity = Robolectric.buildActivity(LoginModeSelActivity::class.java).setup().get()
        // An unregistered account shows a toast and stays on the page. A registered one opens
        // LoginActivity with its page extra set to ForgetPassword.
        activity.accountInput.setText("nobody@example.com")
        click(activity.findViewById(R.id.login_forget_password))
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.account_not_registered) }

        activity.accountInput.setText("mia@example.com")
        click(activity.findViewById(R.id.login_forget_password))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals(LoginPageType.ForgetPassword.name, intent.getStringExtra("page"))
    }
}
