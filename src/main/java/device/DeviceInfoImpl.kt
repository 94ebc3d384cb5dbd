package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.device2.DeviceId

/**
 * Reads everything from the system: the id is Settings.Secure.ANDROID_ID, the versions come from
 * the package manager's entry for this app. It also serves as app.device.DeviceInfo, whose device
 * id is the same identifier.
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

    override fun getDeviceId(): DeviceId = DeviceId(identifier().id)

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)
}
