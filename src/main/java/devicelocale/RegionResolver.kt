package devicelocale

import android.content.Context
import app.locale.LocaleFinder
import app.locale2.RegionCodeFinder
import timezone.TimeZoneIdFinder
import app.timezone.TimeZoneResource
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
        // Order is SIM country, then network country, then time zone table, then default locale;
        // each step runs only when the previous gave null.
        val logger = kN.a_2.a
        val telephonyManager = regionCodeFinder.telephonyManager
        // The !! throws if the SIM country ISO is null, so the network and later fallbacks are
        // never reached in that case.
        var regionCode = regionCodeFinder.regionCodeLookup.toRegionCode(telephonyManager.simCountryIso!!)
        logger.k("RegionCodeFinder")
        logger.a("findBySimCountryIso regionCode=$regionCode")
        if (regionCode == null) {
            // Same rule here: a null network country ISO throws instead of falling through to the
            // time zone step.
            regionCode = regionCodeFinder.regionCodeLookup.toRegionCode(telephonyManager.networkCountryIso!!)
            logger.k("RegionCodeFinder")
            logger.a("findByNetworkCountryIso regionCode=$regionCode")
            if (regionCode == null) {
                val timeZoneId = regionCodeFinder.timeZoneIdFinder.findTimeZoneId()
                val timeZoneResourceFinder = regionCodeFinder.timeZoneResourceFinder
                // Raw resource with one time zone entry per line
                val stream = timeZoneResourceFinder.context.resources.openRawResource(2131951701)
                // useLines closes the stream even when no line matches, and the scan stops at the
                // first matching time zone id.
                regionCode = stream.bufferedReader().useLines { lines ->
                    val resource = lines.map(TimeZoneResource.Companion::of)
                        .firstOrNull { it.timeZoneId == timeZoneId }
                    val code = resource?.regionCode
                    logger.k("TimeZoneRegionCodeFinder")
                    logger.a("findBy regionCode=$code")
                    code
                }
                logger.k("RegionCodeFinder")
                logger.a("findByTimeZoneId regionCode=$regionCode")
                if (regionCode == null) {
                    val locale = regionCodeFinder.localeFinder.findLocale()
                    // Last resort, never null; an empty locale country gives an empty region code.
                    regionCode = locale.country.uppercase(Locale.US)
                    logger.k("LocaleRegionCodeFinder")
                    logger.a("findBy regionCode=$regionCode")
                    logger.k("RegionCodeFinder")
                    logger.a("findByLocale regionCode=$regionCode")
                }
            }
        }
        return regionCode
    }

    override fun getLocale(): Locale {
        return localeFinder.findLocale()
    }
}
