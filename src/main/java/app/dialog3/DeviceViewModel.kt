package app.dialog3

import android.app.Application
import app.info3.GripLiveType
import device.DeviceInfo
import app.viewmodel2.BaseViewModel

open class DeviceViewModel(
  application: Application,
  device: DeviceInfo
) : BaseViewModel(application) {

  val device: DeviceInfo = device

  /** The user agent the web pages of [type] are loaded with (WebFragment appends it to the web view's). */
  fun customAppUserAgentSuffix(type: GripLiveType): String = device.userAgent(type)
}
