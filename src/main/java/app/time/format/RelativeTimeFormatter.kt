package app.time.format

import android.content.Context
import android.text.format.DateFormat
import timber.log.Timber as Logger
import app.util.time.DateTimeFormat
import app.util.time.DateTimeFormatComponent
import app.util.time.DateTimeFormatParam
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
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
    val dayDifference = try {
      // Compares day-of-month numbers only. For 31st against 1st the difference is 30 days, not
      // -1.
      val prevDateDay = DateFormat.format("dd", date).toString().toInt()
      val currentDateDay = DateFormat.format("dd", clockCurrentDate).toString().toInt()
      prevDateDay - currentDateDay
    } catch (e: Exception) {
      Logger.tag("DateTimeFormatter")
      Logger.e(e)
      0
    }
    // On the same day, precise time is used, e.g. -90 minutes. Otherwise only whole days are used,
    // so the hour and minute fields come out as multiples of 24 hours.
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

    // When required, the formatted text is itself used as a SimpleDateFormat pattern and applied
    // to the date.
    return if (matchingFormatComponent.simpleDateFormatRequired.not()) {
      paramsValue
    } else {
      // Falls back to Locale.US unless the default locale is exactly one of the supported ones.
      val locale = DateTimeFormatComponent.SUPPORTED_LOCALES.firstOrNull { it == Locale.getDefault() } ?: Locale.US
      val simpleDateFormat = SimpleDateFormat(paramsValue, locale)
      simpleDateFormat.format(date)
    }
  }
}
