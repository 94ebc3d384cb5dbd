/*
 * Holds a region code, a time zone ID and an integer UTC offset.
 */
package app.timezone

public data class TimeZoneResource(
  public val regionCode: String,
  public val timeZoneId: String,
  public val utcOffset: Int,
) {
  public companion object
}
