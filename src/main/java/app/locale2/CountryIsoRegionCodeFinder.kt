/*
 * Turns a country ISO string into an upper-case region code, giving null for blank input, and logs
 * the result under a one-off tag.
 */
package app.locale2

import timber.log.Timber as Logger
import java.util.Locale

class CountryIsoRegionCodeFinder {

    fun findRegionCode(countryIso: String): String? {
        val regionCode = if (countryIso.isBlank()) {
            null
        } else {
            // Locale.US keeps case mapping independent of the device locale, so "in" becomes "IN"
            // even on a Turkish device.
            countryIso.uppercase(Locale.US)
        }

        Logger.tag("CountryIsoRegionCodeFinder")
        Logger.d("findBy regionCode=$regionCode")
        return regionCode
    }
}
