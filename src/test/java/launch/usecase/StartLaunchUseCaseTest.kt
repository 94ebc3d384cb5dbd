/*
 * Runs StartLaunchUseCase with a real DeviceInfoImpl and a LaunchRepository whose
 * fetchLaunchResult records its eight arguments in order and returns a fixed LaunchResultData. The
 * test checks that each argument comes from the device, from Build or from the device's config
 * info. It also checks that the result is mapped with no app update and that the velroTo types and
 * the shopping tab URL are carried over. The other repository methods do nothing except
 * observeSettings, which throws, so any call to it would fail the test.
 */
package launch.usecase

import android.os.Build
import androidx.test.core.app.ApplicationProvider
import app.launch.LaunchAuthTokenData
import app.launch.LaunchAuthUserData
import app.launch.LaunchLikeIconData
import app.launch.LaunchLiveFirebaseTokenData
import app.launch.LaunchResultData
import app.launch.LaunchShoppingTabData
import app.launch2.LaunchCountFlow
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.common.type.VelroToType
import device.DeviceInfoImpl
import kotlinx.coroutines.runBlocking
import launch.repository.LaunchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartLaunchUseCaseTest {

    @Test
    fun sendsTheDeviceAndMapsAResultWithoutUpdate() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val device = DeviceInfoImpl(context)
        val sent = mutableListOf<String>()
        val repository = object : LaunchRepository {
            override fun observeSettings(): LaunchCountFlow = throw UnsupportedOperationException()
            override suspend fun clearLocalData() = Unit
            override suspend fun sendNotificationStatistics(agreeNotification: Boolean) = Unit
            override suspend fun recordLaunch() = Unit
            override suspend fun fetchLaunchResult(
                appVersion: String, device: String, deviceId: String, locale: String,
                osType: String, osVersion: String, regionCode: String, timezone: String,
            ): LaunchResultData {
                // The list follows the parameter order, so the expected list below checks each
                // argument in its own position.
                sent += listOf(appVersion, device, deviceId, locale, osType, osVersion, regionCode, timezone)
                // Only three parts of this result are checked below: appUpdate must map to null,
                // the PRIVACY_POLICY list must become the velroTo types, and the shopping tab
                // keeps its URL.
                return LaunchResultData(
                    null, false, LaunchLiveFirebaseTokenData("p", "s"), LaunchAuthTokenData("a", 1L, "r", "Bearer"),
                    LaunchAuthUserData("u1", null, "n", UserType.GUEST, null, true, null, Gender.NOT_SET, false, null),
                    emptyList(), emptyList(), emptyList(), emptyList(), LaunchLikeIconData(emptyList(), emptyList(), "#fff"),
                    emptyList(), listOf(VelroToType.PRIVACY_POLICY), 5L, null, LaunchShoppingTabData(9L, "https://shop"),
                    emptyList(), true, "img",
                )
            }
        }

        // invoke takes no arguments, so everything sent must be gathered from device inside the
        // use case.
        val result = StartLaunchUseCase(repository, device)()

        // config supplies locale, countryCode and timeZone, so the test compares against whatever
        // Robolectric's defaults give rather than fixed strings.
        val config = device.getConfigInfo()
        assertEquals(
            listOf(device.versionName(), Build.MODEL, device.identifier().id, config.locale, "ANDROID",
                Build.VERSION.RELEASE, config.countryCode, config.timeZone),
            sent,
        )
        assertNull(result.appUpdate)
        assertEquals(listOf(VelroToType.PRIVACY_POLICY), result.velroTo.map { it.type })
        assertEquals("https://shop", result.shoppingTab.url)
    }
}
