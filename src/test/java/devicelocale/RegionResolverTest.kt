/*
 * Checks the order in which RegionResolver picks a region code. The SIM country from
 * TelephonyManager comes first. When both the SIM and network countries are empty, a table keyed
 * by the default time zone is used. Each test sets the JVM default time zone and the shadow
 * TelephonyManager values before building a resolver.
 */
package devicelocale

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegionResolverTest {

    /**
     * Captured when the test instance is created, so restoreTimeZone puts back the zone that was
     * in force before the test changed it. Without it, later tests would run in Asia/Seoul.
     */
    private val savedTimeZone = TimeZone.getDefault()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(savedTimeZone)

    private fun resolverWith(simIso: String, networkIso: String): RegionResolver {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The shadow values are set before RegionResolver is constructed.
        shadowOf(telephony).setSimCountryIso(simIso)
        shadowOf(telephony).setNetworkCountryIso(networkIso)
        return RegionResolver(context)
    }

    @Test
    fun withoutSimOrNetworkCountryTheTimeZoneTableGivesTheRegion() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))

        // Empty strings for both countries send the resolver to the time zone table, which gives
        // KR for Asia/Seoul.
        assertEquals("KR", resolverWith("", "").getRegionCode())
    }

    @Test
    fun theSimCountryComesFirstAndIsUpperCased() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))

        // The SIM says jp, the network says us and the zone is Asia/Seoul. The result JP shows
        // that the SIM wins over both and that the code is upper-cased.
        assertEquals("JP", resolverWith("jp", "us").getRegionCode())
    }
}
