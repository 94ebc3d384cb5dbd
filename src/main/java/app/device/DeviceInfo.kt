package app.device

import app.device2.DeviceId

/**
 * This device's identity.
 */
interface DeviceInfo {
    fun getDeviceId(): DeviceId

    /** The hardware side: the device id and the model name. */
    fun deviceIdentifier(): app.hardware.DeviceIdentifier

    /** The software side: the app's name and version and the OS version. */
    fun softwareInfo(): app.software.SoftwareInfo
}
