/*
 * Turns a Date into a relative label such as a day count or an hour phrase, measured against the
 * current clock. It first finds the signed gap: whole calendar days, or exact milliseconds when
 * both times fall on the same local day. It then picks the first DateTimeFormat component whose
 * range holds that gap. That component's parameters are rendered into its string resource. The
 * resulting string is returned as is, or used as a SimpleDateFormat pattern for the date.
 */
package app.time.format

import android.content.Context
import app.util.time.DateTimeFormat
import app.util.time.DateTimeFormatComponent
import app.util.time.DateTimeFormatParam
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

public class RelativeTimeFormatter(
  private val context: Context,
) {
  private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }

  public fun formatRelative(format: DateTimeFormat, date: Date): String {
    val clockCurrentDate = Date(currentTimeMillis.invoke())
    val dayDifference = run {
      // Compares calendar days in the default time zone, so the 31st against the next month's 1st
      // is -1 day.
      val zone = TimeZone.getDefault()
      val dayMillis = 1.days.inWholeMilliseconds
      // Adding the zone offset gives local wall-clock milliseconds, and floorDiv rounds times
      // before the epoch down to the right day index.
      val prevDateDay = (date.time + zone.getOffset(date.time)).floorDiv(dayMillis)
      val currentDateDay = (clockCurrentDate.time + zone.getOffset(clockCurrentDate.time)).floorDiv(dayMillis)
      (prevDateDay - currentDateDay).toInt()
    }
    // A date from yesterday at 23:59, checked at 00:01 today, yields -1 day, not -2 minutes; only
    // same-day times use exact millisecond gaps, negative for the past.
    val timeDifference = if (dayDifference == 0) {
      (date.time - currentTimeMillis.invoke()).milliseconds
    } else dayDifference.days

    val matchingFormatComponent =
      requireNotNull(format.components.firstOrNull { it.range.contains(timeDifference) })
    val paramsValue = matchingFormatComponent.params
      .map { dateParam ->
        when (dateParam) {
          DateTimeFormatParam.SIMPLE -> context.getString(
            DateTimeFormatComponent.findContaining(timeDifference, dateParam.paramComponents).resId
          )
          // Chooses the string by the date's local hour of day (0 to 23), not by the gap.
          DateTimeFormatParam.HOUR -> {
            val calendar = Calendar.getInstance()
            calendar.time = date
            context.getString(
              DateTimeFormatComponent.findContaining(
                calendar[Calendar.HOUR_OF_DAY].hours,
                dateParam.paramComponents,
              ).resId
            )
          }
          // Absolute values drop the sign, so a gap of -3 days renders as 3.
          DateTimeFormatParam.DAYS -> timeDifference.inWholeDays.absoluteValue.toString()
          DateTimeFormatParam.HOURS -> timeDifference.inWholeHours.absoluteValue.toString()
          DateTimeFormatParam.MINUTES -> timeDifference.inWholeMinutes.absoluteValue.toString()
        }
      }
      .filter { !it.isBlank() }
      .toTypedArray()
      .let { params ->
        context.getString(matchingFormatComponent.resId, *params)
      }

    return if (matchingFormatComponent.simpleDateFormatRequired.not()) {
      paramsValue
    } else {
      // Falls back to Locale.US when the default locale is not in SUPPORTED_LOCALES.
      val locale = DateTimeFormatComponent.SUPPORTED_LOCALES.firstOrNull { it == Locale.getDefault() } ?: Locale.US
      val simpleDateFormat = SimpleDateFormat(paramsValue, locale)
      simpleDateFormat.format(date)
    }
  }
}
