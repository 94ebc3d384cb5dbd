package hardwareinfo

import device.DeviceInfo

/**
 * The device's hardware facts. uuid() is the id this device is known by on the server (sent as
 * deviceId when tokens are refreshed): the device identifier.
 */
class HardwareInfoManager(
    private val deviceInfo: DeviceInfo,
) {
    fun uuid(): String = deviceInfo.identifier().id
}
