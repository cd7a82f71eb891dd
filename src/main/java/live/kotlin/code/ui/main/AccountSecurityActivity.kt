/*
 * Shows the account from the launching intent, partly masked, and drives a change-device check.
 * The get-code button validates the account format and then starts a SecureActionHelper
 * verification, and the commit button passes the typed code to
 * AccountSecurityViewModel.changeDevice. initData reads the view model that initView assigns, so
 * initView must run first or the lateinit access throws. When isLoginSuccess emits true, the
 * screen closes and MainActivity opens.
 */
package live.kotlin.code.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Observer
import app.AppContextHolder
import com.live.fox.R
import com.live.fox.databinding.ActivityAccountSecurityBinding
import com.live.fox.ui.MainActivity
import com.live.fox.utils.ActivityNavigator
import com.live.fox.utils.ToastUtils
import config.CoroutineUtils
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.AccountSecurityViewModel
import secure.SecureActionHelper

class AccountSecurityActivity :
    BaseNavbarActivity<ActivityAccountSecurityBinding>(R.layout.activity_account_security) {
    /**
     * Bound into the layout as viewModel, so the layout's bindings and this activity share one
     * instance.
     */
    lateinit var mViewModel: AccountSecurityViewModel
    var timer: CountDownTimer? = null
    companion object {
        const val TYPE_NONE = 0
    }
    override fun initData() {
        // Counts down 180000 ms in 1000 ms steps; each tick shows whole seconds left, e.g. 179500
        // ms shows "179 s".
        timer =
            object : CountDownTimer(180000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding
                        .bindGetPhoneCode.text = "${millisUntilFinished / 1000}" + " s"
                }

                override fun onFinish() {
                    // Falls back to an empty label when no context is held, and makes the button
                    // clickable again.
                    binding.bindGetPhoneCode.text = AppContextHolder.getContext()?.getString(com.live.bw.R.string.get_verification_code) ?: ""
                    binding.bindGetPhoneCode.isClickable = true
                }
            }

        // Observed with this activity as lifecycle owner; only true navigates, and false is
        // ignored.
        mViewModel.isLoginSuccess.observe(
            this,
            Observer { status ->
                if (status) {
                    ActivityNavigator.finishActivity(AccountSecurityActivity::class.java)
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    // Called after startActivity so Back from MainActivity does not return here.
                    finish()
                }
            },
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setTitle(com.live.bw.R.string.account_security_title)
        mViewModel = ofScopeActivity(AccountSecurityViewModel::class.java)
        addLoadingObserve(mViewModel)
        val account = intent.getStringExtra("account")
        mViewModel.phoneNum = account ?: ""
        // A missing type extra counts as 1, a phone number; any value other than 1 or 2, such as
        // TYPE_NONE, shows the account unmasked.
        mViewModel.type = intent.getIntExtra("type", 1)
        binding.viewModel = mViewModel
        binding.v = this
        if (mViewModel.type == 1) {
            // Phone number: hide the digits between index 3 and 7
            if (mViewModel.phoneNum.length > 8) {
                // For "0912345678" this gives "091" + "****" + "678" = "091****678"; strings of 8
                // characters or fewer are shown as they are.
                val s = mViewModel.phoneNum.substring(0, 3)
                binding.tvAccount.text =
                    s +
                    "****" +
                    mViewModel.phoneNum.substring(7, mViewModel.phoneNum.length)
            } else {
                binding.tvAccount.text = mViewModel.phoneNum
            }
        } else if (mViewModel.type == 2) {
            // E-mail: hide everything before the last four characters of the local part
            val atIndex = mViewModel.phoneNum.indexOf("@")
            if (atIndex>4) {
                val s = mViewModel.phoneNum.substring(atIndex-4, atIndex)
                binding.tvAccount.text =
                    "****"+
                    s +
                    mViewModel.phoneNum.substring(atIndex, mViewModel.phoneNum.length)
            } else if(atIndex>=0){
                binding.tvAccount.text = "****"+
                        mViewModel.phoneNum
            }else {
                binding.tvAccount.text = mViewModel.phoneNum
            }
        } else {
            binding.tvAccount.text = mViewModel.phoneNum
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bind_get_phone_code ->
                if (CoroutineUtils.isFastClick()) {
                    return
                } else {
                    if (mViewModel.type == 1) {
                        val phone = mViewModel.phoneNum
                        // Empty input gets its own message; otherwise the number must be exactly
                        // 10 characters starting with "0", so "0912345678" passes and "912345678"
                        // is rejected.
                        if (TextUtils.isEmpty(mViewModel.phoneNum)) {
                            ToastUtils.show(getString(com.live.bw.R.string.telphone))
                            return
                        } else if (!(phone.isNotEmpty() && phone.startsWith("0") && phone.length == 10)) {
                            // A valid number has 10 digits and starts with 0
                            ToastUtils.show(getString(com.live.bw.R.string.phone_right_number))
                            return
                        }
                        binding.bindGetPhoneCode.isClickable = false
                        if (mViewModel.phoneNum.length == 10) {
                            if (mViewModel.phoneNum.startsWith("0")) {
                                binding.bindGetPhoneCode.isClickable = true
                                SecureActionHelper.getInstance().verify(this, false, VerifyResultCallback(this))
                            } else {
                                binding.bindGetPhoneCode.isClickable = true
                                ToastUtils.show(getString(com.live.bw.R.string.telWrongInput))
                            }
                        } else {
                            binding.bindGetPhoneCode.isClickable = true
                            ToastUtils.show(getString(com.live.bw.R.string.telWrongInput))
                        }
                    }
                    if (mViewModel.type == 2) {
                        val email = mViewModel.phoneNum
                        // The address must be non-empty and match Patterns.EMAIL_ADDRESS before
                        // verification starts.
                        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            ToastUtils.show(getString(com.live.bw.R.string.register_email_error))
                            return
                        }
                        binding.bindGetPhoneCode.isClickable = false
                        binding.bindGetPhoneCode.isClickable = true
                        SecureActionHelper.getInstance().verify(this, false, VerifyResultCallback(this))
                    }
                }

            R.id.btnCommit -> {
                val et_value = binding.etPhoneCode.text.toString()
                // An empty code only shows a hint; otherwise changeDevice runs and its outcome
                // arrives through isLoginSuccess.
                if (et_value.isEmpty()) {
                    ToastUtils.show(getString(com.live.bw.R.string.dialog_confirmation_hint))
                    return
                }
                mViewModel.changeDevice(et_value)
            }
        }
    }
}
