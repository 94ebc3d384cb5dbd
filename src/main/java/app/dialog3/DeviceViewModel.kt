package app.dialog3

import android.app.Application
import app.device.DeviceInfo
import app.viewmodel2.BaseViewModel

open class DeviceViewModel(
  application: Application,
  device: DeviceInfo
) : BaseViewModel(application) {

  val device: DeviceInfo = device
}
