/*
 * Gathers the helpers a region-code lookup can draw on: the telephony service and finders based on
 * country ISO, time zone, resources and locale. It defines no lookup of its own.
 */
package app.locale2

import android.content.Context
import android.telephony.TelephonyManager
import app.locale.LocaleFinder
import app.timezoneid.TimeZoneIdFinder

class RegionCodeFinder(
    context: Context
) {

    /**
     * The cast throws if the service comes back null.
     */
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val countryIsoRegionCodeFinder = CountryIsoRegionCodeFinder()
    val timeZoneIdFinder = TimeZoneIdFinder()
    val timeZoneRegionCodeFinder = TimeZoneResourceFinder(context)
    val localeFinder = LocaleFinder(context)
    val localeRegionCodeFinder = LocaleRegionCodeFinder()
}
