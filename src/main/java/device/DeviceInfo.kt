package device

import app.info3.GripLiveType

/**
 * What the app tells servers about the device it runs on: its identifier, its operating system and
 * the app's own version.
 */
interface DeviceInfo {
    /** This device's identifier; its id is the guest sign-in id. */
    fun identifier(): DeviceIdentifier

    /** The operating system; inner.value is the OS type the server takes. */
    fun info(): OsInfo

    /** The installed app's version name. */
    fun versionName(): String

    /** The installed app's version code. */
    fun getGripAppVersionCode(): Long

    /** The User-Agent this app sends for the given service. */
    fun userAgent(type: GripLiveType): String

    /** The app's package and the device's model and OS version, as the launch request sends them. */
    fun deviceContext(): DeviceContext

    /** The hardware side: the device id and the model name. */
    fun deviceIdentifier(): app.hardware.DeviceIdentifier

    /** The software side: the app's name and version and the OS version. */
    fun softwareInfo(): app.software.SoftwareInfo

    /** The user's locale, country and time zone as the device is set. */
    fun getConfigInfo(): ConfigInfo
}

data class DeviceContext(val appInfo: AppInfo, val deviceInfo: DeviceInfo) {
    data class AppInfo(val packageName: String)

    data class DeviceInfo(val deviceModel: String, val osVersion: String)
}

data class ConfigInfo(val locale: String, val countryCode: String, val timeZone: String)

data class DeviceIdentifier(val id: String)

data class OsInfo(val inner: OsType)

enum class OsType(val value: String) {
    ANDROID("ANDROID"),
}
