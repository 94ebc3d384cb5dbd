/*
 * Checks that DeviceInfoImpl takes its device id from Settings.Secure.ANDROID_ID and its version
 * name and code from the app's own PackageInfo, and that it builds the user agent from those
 * values and Build. Both values are written into Robolectric's settings and package manager before
 * DeviceInfoImpl is constructed.
 */
package device

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.os.Build
import app.info3.GripLiveType
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceInfoImplTest {

    @Test
    fun deviceIdAndVersionsComeFromTheSystem() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "f00d")
        // getInternalMutablePackageInfo edits the PackageInfo that the package manager returns for
        // this package. It is set before DeviceInfoImpl is built, so the values are in place
        // whenever DeviceInfoImpl reads them.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            versionName = "7.3.1"
            longVersionCode = 70301L
        }
        val device = DeviceInfoImpl(context)

        // identifier().id and getDeviceId().deviceId must both give the same ANDROID_ID value.
        assertEquals("f00d", device.identifier().id)
        assertEquals("f00d", device.getDeviceId().deviceId)
        assertEquals("7.3.1", device.versionName())
        assertEquals(70301L, device.getGripAppVersionCode())
        // Expected shape: GRIP_SHOW/versionName, then in brackets the package, build:versionCode,
        // Android release, model and default locale. With these values it starts GRIP_SHOW/7.3.1
        // and contains build:70301.
        assertEquals(
            "GRIP_SHOW/7.3.1 (${context.packageName}; build:70301; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${Locale.getDefault()})",
            device.userAgent(GripLiveType.GRIP_SHOW),
        )
    }
}
