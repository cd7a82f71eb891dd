/*
 * Sets up the login screen and resets any earlier session, then sends password logins to the
 * server. onCreate runs in a fixed order. It clears login flags and cached values, then closes
 * other activities. It detaches and logs out of IM and removes push accounts before building the
 * form. Last, it shows either a static background or a looping video, depending on
 * AgreementConfig.enabled. Every click goes through onClick, which reads the trimmed account and
 * password once and dispatches by view id. voiceOn is shared by onClick, onResume and onStop to
 * keep the speaker icon and the player volume in step.
 */
package com.live.fox.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.Group

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.CommonMain
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.ClickUtils
import com.live.fox.utils.CacheUtils
import com.live.fox.utils.EmojiInputFilter
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.StringUtils
import com.live.fox.utils.TipUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.WindowUtils
import com.tencent.android.tpush.XGPushManager
import com.tencent.imsdk.v2.V2TIMManager

import account.UserSession
import api.ApiHelper
import auth.LoginState
import config.AppConfigFlags
import session.LiveSession
import config.CurrencyConfig
import device.DpUtils
import feature.AgreementConfig
import im.IMLoginHelper
import com.live.fox.manager.AppIMManager
import config.CoroutineUtils
import http.HeaderManager
import loginflow.AgreementClickSpan
import loginflow.ForgetPasswordCallback
import loginflow.PhoneLoginCallback
import loginflow.VideoPreparedListener
import startup.StartupHelper
import v4.XGAccountCallback

class LoginModeSelActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled in onCreate with the last used account when one exists; its trimmed text feeds the
     * register, forget-password and login branches.
     */
    lateinit var accountInput: TextInputEditText
    lateinit var passwordInput: TextInputEditText
    lateinit var voiceIcon: ImageView
    /**
     * No code in this class assigns the player, so while it is null a tap on the voice icon
     * returns before changing anything.
     */
    @JvmField
    var bgPlayer: MediaPlayer? = null
    /**
     * Comes from the "showTip" intent extra; a blank value is normalised before the end of
     * onCreate decides whether to show it.
     */
    @JvmField
    var tipMessage: String? = null
    /**
     * Mirrors the agreement checkbox, but register and login only check it when
     * AgreementConfig.enabled is true.
     */
    @JvmField
    var agreementChecked = false
    /**
     * onStop sets this back to true, so after the screen has been stopped onResume always shows
     * the voice_open icon.
     */
    @JvmField
    var voiceOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are cleared before anything else so that no pending or automatic login
        // carries over onto this screen.
        AppConfigFlags.isLoginPending = false
        AppConfigFlags.isAutoLogin = false
        if (LiveSession.currentLive != null) {
            AppIMManager.setLiveId(LiveSession.currentLive!!.liveId.toString())
        }
        CommonApp.holder.get().setActivity(this, false)
        StartupHelper.reset()
        WindowUtils.requestPermission(this, 112)
        CacheUtils.get("appnotice").put("isShown", false)
        // Overwrites the cached token so that later requests made from this screen do not reuse
        // the old session.
        CacheUtils.get("userinfo").put("token", "")
        setContentView(R.layout.activity_login_modesel)
        if (intent != null) {
            tipMessage = intent.getStringExtra("showTip")
            if (StringUtils.isBlank(tipMessage)) {
                tipMessage = ""
            }
        }
        // Runs after setContentView and leaves only activities of this class open.
        ActivityUtils.finishAllExcept(LoginModeSelActivity::class.java)
        findViewById<LinearLayout>(R.id.login_title_box)
            .setPadding(0, WindowUtils.statusBarHeight(), 0, 0)
        accountInput = findViewById(R.id.et_username)
        val emailLayout = findViewById<TextInputLayout>(R.id.account_box)
        if (!TextUtils.isEmpty(UserSession.lastAccount())) {
            accountInput.setText(UserSession.lastAccount())
        } else {
            CurrencyConfig.info
        }
        val video = findViewById<VideoView>(R.id.videoView)
        passwordInput = findViewById(R.id.login_password)
        voiceIcon = findViewById(R.id.iv_voice)
        findViewById<View>(R.id.layout_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_kefu).setOnClickListener(this)
        findViewById<View>(R.id.tv_register).setOnClickListener(this)
        findViewById<View>(R.id.login_forget_password).setOnClickListener(this)
        findViewById<View>(R.id.btn_login_by_pass).setOnClickListener(this)
        findViewById<View>(R.id.iv_voice).setOnClickListener(this)
        val languageBtn = findViewById<ImageView>(R.id.home_language)
        findViewById<View>(R.id.login_remember).setOnClickListener(this)
        findViewById<CheckBox>(R.id.user_agreement)
            .setOnCheckedChangeListener { _, checked -> agreementChecked = checked }
        val agreementGroup = findViewById<Group>(R.id.user_agreement_box)
        // One read drives three choices: whether the agreement row is shown, where the logo comes
        // from and whether the background is a static image or the video.
        val agreementEnabled = AgreementConfig.enabled
        if (agreementEnabled) {
            agreementGroup.visibility = View.VISIBLE
        } else {
            agreementGroup.visibility = View.GONE
        }
        val agreementText = findViewById<TextView>(R.id.user_agreement_text)
        val spanTitle = SpannableStringBuilder(getString(R.string.check_agreement))
        // The span covers the whole text from 0 to its length, so a tap anywhere on it fires
        // AgreementClickSpan; LinkMovementMethod is needed for span taps to register.
        spanTitle.setSpan(AgreementClickSpan(this), 0, spanTitle.length, 0)
        agreementText.movementMethod = LinkMovementMethod.getInstance()
        agreementText.text = spanTitle
        CurrencyConfig.info
        languageBtn.setOnClickListener(this)
        // Only the password field gets the emoji filter; the account field accepts any input.
        passwordInput.filters = arrayOf<InputFilter>(EmojiInputFilter())
        // Detach IM listeners and sign out before showing the login screen
        val manager = AppIMManager.Holder.instance
        // Locks the manager while removing its listener, so the removal is serialised with any
        // other code that locks the same object.
        synchronized(manager) {
            V2TIMManager.getInstance().removeSimpleMsgListener(manager.simpleMsgListener)
        }
        // Drops cached messages and marks IM as logged out before the SDK logout, which is passed
        // no callback.
        manager.messageCache.clear()
        manager.loggedIn = false
        V2TIMManager.getInstance().logout(null)
        IMLoginHelper.get()
        IMLoginHelper.reset()
        val logo: ImageView = findViewById(R.id.login_logo)
        val domainName = findViewById<TextView>(R.id.login_domain_name)
        // With the agreement on, the bundled logo is always used; otherwise a remote loginUrl is
        // loaded, with the bundled logo given as both fallback drawables.
        if (agreementEnabled) {
            logo.setImageResource(R.drawable.logo_login)
        } else if (CurrencyConfig.info != null) {
            ImageLoader.load(
                this,
                CurrencyConfig.info!!.loginUrl,
                R.drawable.logo_login,
                R.drawable.logo_login,
                false,
                logo
            )
            if (!TextUtils.isEmpty(CurrencyConfig.info!!.floorUrl)) {
                domainName.visibility = View.VISIBLE
                domainName.text = CurrencyConfig.info!!.floorUrl!!.replace("https://", "")
            }
        }
        // Unbinds both the CUSTOM and the IMEI push account types for this device.
        val clearCallback = XGAccountCallback()
        val types = HashSet<Int>()
        types.add(XGPushManager.AccountType.CUSTOM.value)
        types.add(XGPushManager.AccountType.IMEI.value)
        XGPushManager.delAccounts(context, types, clearCallback)
        // With the agreement on, the voice icon is hidden but still takes up layout space, and no
        // video is loaded.
        if (agreementEnabled) {
            findViewById<View>(R.id.iv_voice).visibility = View.INVISIBLE
            video.setBackgroundResource(R.drawable.img_login)
        } else {
            // The video is read from the app's raw resources through an android.resource URI;
            // start is called before the prepared listener is attached.
            video.setVideoURI(
                Uri.parse(
                    "android.resource://" + packageName + "/raw/login_video"
                )
            )
            video.start()
            video.setOnPreparedListener(VideoPreparedListener(this))
        }
        // A non-blank tip is shown twice, once through TipUtils and once as a toast.
        if (!StringUtils.isBlank(tipMessage)) {
            TipUtils.show(tipMessage)
            ToastUtils.show(tipMessage)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        // Re-syncs the icon with voiceOn each time the screen comes back to the front.
        if (voiceOn) {
            voiceIcon.setImageResource(R.drawable.voice_open)
        } else {
            voiceIcon.setImageResource(R.drawable.voice_close)
        }
    }

    override fun onStop() {
        super.onStop()
        voiceOn = true
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {}

    override fun onClick(v: View) {
        // Throttles taps. Account and password are read on every click, even for buttons that
        // ignore them.
        if (ClickUtils.isFastClick()) return
        val id = v.id
        val account = accountInput.text.toString().trim()
        val password = passwordInput.text.toString().trim()
        if (id == R.id.iv_voice) {
            // The first tap mutes the player and shows voice_close; the next tap restores full
            // volume and shows voice_open.
            val player = bgPlayer ?: return
            if (voiceOn) {
                player.setVolume(0f, 0f)
                voiceIcon.setImageResource(R.drawable.voice_close)
                voiceOn = false
            } else {
                player.setVolume(1f, 1f)
                voiceIcon.setImageResource(R.drawable.voice_open)
                voiceOn = true
            }
        }
        if (id == R.id.tv_register) {
            // When the agreement is enabled and unchecked, a toast is shown and registration does
            // not open.
            if (AgreementConfig.enabled && !agreementChecked) {
                ToastUtils.show(getString(R.string.check_agreement_tip))
                return
            }
            // Opens the phone login page, passing along the account already typed in.
            LoginActivity.start(this, LoginPageType.LoginByPhone, account, 0)
        }
        if (id == R.id.login_forget_password) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(getString(R.string.login_hint))
                return
            }
            ApiHelper.checkAccount(
                if (account.isEmpty()) 0
                else if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) 1
                else 0,
                ForgetPasswordCallback(this, account),
                account
            )
        }
        if (id == R.id.layout_back) {
            // Clears the session before finishing, so nothing from the old login survives leaving
            // this screen.
            CommonMain.clearSession(this)
            finish()
        }
        if (id == R.id.iv_kefu) {
            ServicesActivity.start(this)
        }
        if (id == R.id.home_language) {
            startActivity(Intent(this, MultiLanguageActivity::class.java))
        }
        // Checks run in order: account, then password, then agreement. The first failure shows a
        // toast and returns before the loading indicator appears.
        if (id == R.id.btn_login_by_pass) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(getString(R.string.login_hint))
                return
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show(getString(R.string.toast_tip_password))
                return
            }
            if (AgreementConfig.enabled && !agreementChecked) {
                ToastUtils.show(getString(R.string.check_agreement_tip))
                return
            }
            LoginState.loginType = 0
            showLoading()
            val callback = PhoneLoginCallback(this, account)
            val url = StringBuilder(CoroutineUtils.getBaseUrl())
            val params = HeaderManager.createParams()
            val emptyAccount = account.isEmpty()
            // The endpoint and parameter key follow the email pattern: an email goes to the email
            // login with key "email", anything else to the phone login with key "mobile".
            val isEmail = !emptyAccount && Patterns.EMAIL_ADDRESS.matcher(account).matches()
            if (isEmail) {
                url.append("/center-client/sys/auth/email/login")
                params["email"] = account
            } else {
                url.append("/center-client/sys/auth/phone/login")
                params["mobile"] = account
            }
            // The callback path is set to "/phone/login" for both email and phone logins.
            callback.path = "/phone/login"
            params["password"] = password
            // address, city, province, x and y are always sent with fixed values; softVersion,
            // model and version describe the app and device.
            params["address"] = "unknow"
            params["city"] = ""
            params["province"] = ""
            params["softVersion"] = AppVersionUtils.getVersion()
            params["model"] = DpUtils.getModel()
            params["version"] = Build.VERSION.RELEASE
            params["x"] = ""
            params["y"] = ""
            // Sends the built URL, for example base + "/center-client/sys/auth/phone/login", and
            // leaves the response to PhoneLoginCallback.
            HeaderManager.post("", url.toString(), params, callback)
        }
    }

    companion object {
        const val INITIAL_MODE = 0

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginModeSelActivity::class.java)
            context.startActivity(intent)
        }
    }
}
