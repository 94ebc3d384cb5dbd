package app.software

/**
 * The software side of the device as support mails and the live launch request report it: the
 * app (its name and version) and the operating system's version.
 */
data class SoftwareInfo(
    val appInfo: AppInfo,
    val osInfo: OsInfo,
) {
    data class AppInfo(val name: String, val version: String)

    data class OsInfo(val version: String)
}
