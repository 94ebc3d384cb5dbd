package app.device

import app.device2.DeviceId

/**
 * This device's identity.
 */
interface DeviceInfo {
    fun getDeviceId(): DeviceId
}
