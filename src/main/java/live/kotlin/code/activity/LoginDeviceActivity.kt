/*
 * Shows the account's login devices: the screen takes the activity-scoped LoginDeviceViewModel,
 * binds it to the layout, shows that model's loading dialog, and asks it for the device list as
 * soon as the views exist.
 */
package live.kotlin.code.activity

import com.live.fox.R
import com.live.fox.databinding.ActivityLoginDeviceMangerBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.LoginDeviceViewModel

/** The devices the account signed in on: this one on top, the others listed below. */
class LoginDeviceActivity :
    BaseNavbarActivity<ActivityLoginDeviceMangerBinding>(R.layout.activity_login_device_manger) {

    override fun initView() {
        val vm = ofScopeActivity(LoginDeviceViewModel::class.java)
        binding.viewModel = vm
        addLoadingObserve(vm)
        vm.getDeviceList()
    }

    override fun initData() {}
}
