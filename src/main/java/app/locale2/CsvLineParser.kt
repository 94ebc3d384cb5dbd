/*
 * Parses one comma-separated line of the form regionCode,timeZoneId,utcOffset into a
 * TimeZoneResource.
 */
package app.locale2

import app.timezone.TimeZoneResource

internal class CsvLineParser: (String) -> TimeZoneResource {
    override fun invoke(value: String): TimeZoneResource {
        // Fewer than three fields throw an IndexOutOfBoundsException, and a non-integer offset
        // throws a NumberFormatException; any extra fields are ignored.
        val split = value.split(",")

        return TimeZoneResource(
            regionCode = split[0],
            timeZoneId = split[1],
            utcOffset = split[2].toInt()
        )
    }
}
