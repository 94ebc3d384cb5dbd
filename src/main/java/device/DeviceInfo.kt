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
}

data class DeviceIdentifier(val id: String)

data class OsInfo(val inner: OsType)

enum class OsType(val value: String) {
    ANDROID("ANDROID"),
}
