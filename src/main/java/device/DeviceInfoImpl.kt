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
import java.util.Locale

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

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)
}
