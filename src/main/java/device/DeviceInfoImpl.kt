package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.device2.DeviceId
import app.info3.AppInfo
import app.info3.GripLiveType
import app.info3.NameVersion
import app.hardware.DeviceIdentifier as HardwareIdentifier
import app.software.SoftwareInfo
import java.util.Locale
import java.util.TimeZone

/**
 * Reads everything from the system: the id is Settings.Secure.ANDROID_ID, the versions come from
 * the package manager's entry for this app, the OS version and model from Build. It also serves as
 * app.device.DeviceInfo, whose device id is the same identifier.
 */
class DeviceInfoImpl(
    private val context: Context,
) : DeviceInfo, app.device.DeviceInfo {

    @SuppressLint("HardwareIds")
    override fun identifier(): DeviceIdentifier =
        DeviceIdentifier(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty())

    override fun info(): OsInfo = OsInfo(OsType.ANDROID)

    override fun versionName(): String = packageInfo().versionName.orEmpty()

    override fun getGripAppVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

    /**
     * "<service>/<version name> (<package>; build:<version code>; Android <release>; <model>; <locale>)",
     * the service named by the type's name.
     */
    override fun userAgent(type: GripLiveType): String =
        "${NameVersion(type.name, versionName())} " +
            AppInfo(context.packageName, getGripAppVersionCode(), Build.VERSION.RELEASE, Build.MODEL, Locale.getDefault())

    override fun getDeviceId(): DeviceId = DeviceId(identifier().id)

    override fun deviceContext(): DeviceContext =
        DeviceContext(
            DeviceContext.AppInfo(context.packageName),
            DeviceContext.DeviceInfo(Build.MODEL, Build.VERSION.RELEASE),
        )

    override fun deviceIdentifier(): HardwareIdentifier = HardwareIdentifier(identifier().id, Build.MODEL)

    override fun softwareInfo(): SoftwareInfo =
        SoftwareInfo(
            SoftwareInfo.AppInfo(context.applicationInfo.loadLabel(context.packageManager).toString(), versionName()),
            SoftwareInfo.OsInfo(Build.VERSION.RELEASE),
        )

    override fun getConfigInfo(): ConfigInfo =
        Locale.getDefault().let { ConfigInfo(it.toString(), it.country, TimeZone.getDefault().id) }

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)
}
