package devicelocale

import java.util.Locale

/**
 * The device's time zone id, region code and locale.
 */
interface DeviceRegionSource {
    fun getTimeZoneId(): String

    fun getRegionCode(): String

    fun getLocale(): Locale
}
