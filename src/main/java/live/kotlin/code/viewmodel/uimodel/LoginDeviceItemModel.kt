/*
 * bindData is lateinit: reading it before a DeviceInfo is assigned throws.
 */
package live.kotlin.code.viewmodel.uimodel

import adapter.BaseItemModel
import live.kotlin.code.entity.DeviceInfo

/** One row of the login-device list: a device the account signed in on. */
class LoginDeviceItemModel : BaseItemModel() {
    lateinit var bindData: DeviceInfo
}
