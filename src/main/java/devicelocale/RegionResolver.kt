/*
 * Answers device region queries. The time zone ID and locale come straight from their finders.
 * getRegionCode instead walks a fallback chain: SIM country ISO, then network country ISO, then
 * the current time zone looked up in a bundled raw resource, then the locale. It stops at the
 * first non-null result.
 */
package devicelocale

import android.content.Context
import app.locale.LocaleFinder
import app.locale2.RegionCodeFinder
import app.locale2.CsvLineParser
import app.timezoneid.TimeZoneIdFinder
import timber.log.Timber
import java.util.Locale

class RegionResolver(context: Context) : DeviceRegionSource {

    private val regionCodeFinder = RegionCodeFinder(context)
    private val localeFinder = LocaleFinder(context)
    private val timeZoneIdFinder = TimeZoneIdFinder()

    override fun getTimeZoneId(): String {
        return timeZoneIdFinder.findTimeZoneId()
    }

    /**
     * Resolves the region code from the SIM, then the network, then the time zone
     * and finally the default locale.
     */
    override fun getRegionCode(): String {
        val telephonyManager = regionCodeFinder.telephonyManager
        // The !! throws NullPointerException if no SIM country ISO is reported, and then no later
        // step runs.
        var regionCode = regionCodeFinder.countryIsoRegionCodeFinder.findRegionCode(telephonyManager.simCountryIso!!)
        // Timber.tag applies only to the next log call, so the tag is set again before each
        // Timber.d.
        Timber.tag("RegionCodeFinder")
        Timber.d("findBySimCountryIso regionCode=$regionCode")
        if (regionCode == null) {
            regionCode = regionCodeFinder.countryIsoRegionCodeFinder.findRegionCode(telephonyManager.networkCountryIso!!)
            Timber.tag("RegionCodeFinder")
            Timber.d("findByNetworkCountryIso regionCode=$regionCode")
            if (regionCode == null) {
                // This ID comes from regionCodeFinder's own finder, not from the timeZoneIdFinder
                // field that getTimeZoneId uses.
                val timeZoneId = regionCodeFinder.timeZoneIdFinder.findTimeZoneId()
                val timeZoneResourceFinder = regionCodeFinder.timeZoneRegionCodeFinder
                // Raw resource with one time zone entry per line
                val stream = timeZoneResourceFinder.context.resources.openRawResource(2131951701)
                // useLines closes the reader when the block ends. The lazy sequence parses lines
                // only until the first matching time zone ID, so a later duplicate entry is
                // ignored, and no match gives null.
                regionCode = stream.bufferedReader().useLines { lines ->
                    val resource = lines.map(CsvLineParser())
                        .firstOrNull { it.timeZoneId == timeZoneId }
                    val code = resource?.regionCode
                    Timber.tag("TimeZoneRegionCodeFinder")
                    Timber.d("findBy regionCode=$code")
                    code
                }
                Timber.tag("RegionCodeFinder")
                Timber.d("findByTimeZoneId regionCode=$regionCode")
                if (regionCode == null) {
                    // This uses regionCodeFinder's locale finder rather than the localeFinder
                    // field, and the result is returned with no further fallback.
                    val locale = regionCodeFinder.localeFinder.findLocale()
                    regionCode = regionCodeFinder.localeRegionCodeFinder.findRegionCode(locale)
                    Timber.tag("RegionCodeFinder")
                    Timber.d("findByLocale regionCode=$regionCode")
                }
            }
        }
        return regionCode
    }

    override fun getLocale(): Locale {
        return localeFinder.findLocale()
    }
}
