package device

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
}

data class DeviceIdentifier(val id: String)

data class OsInfo(val inner: OsType)

enum class OsType(val value: String) {
    ANDROID("ANDROID"),
}
