package app.locale2

import timber.log.Timber
import java.util.Locale

/**
 * Last step of the region lookup: the locale's country, upper-cased; never null, and an empty
 * country gives an empty region code.
 */
class LocaleRegionCodeFinder {
    fun findRegionCode(locale: Locale): String {
        val regionCode = locale.country.uppercase(Locale.US)
        Timber.tag("LocaleRegionCodeFinder")
        Timber.d("findBy regionCode=$regionCode")
        return regionCode
    }
}
