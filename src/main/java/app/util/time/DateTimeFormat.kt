package app.util.time

import show.grip.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds

/**
 * A date presentation: RelativeTimeFormatter takes the first component whose range holds the
 * difference between the date and now (negative for the past).
 */
class DateTimeFormat(val components: List<DateTimeFormatComponent>) {
    companion object {
        /** The date alone, as a SimpleDateFormat pattern. */
        @JvmField
        val ABSOLUTE_DEFAULT = DateTimeFormat(
            listOf(DateTimeFormatComponent(R.string.date_time_format_date))
        )

        /** Minutes, hours or days ago for the last week; the date alone otherwise. */
        @JvmField
        val RELATIVE_DEFAULT = DateTimeFormat(
            listOf(
                DateTimeFormatComponent(R.string.date_time_format_just_now, (-1).minutes..Duration.ZERO, simpleDateFormatRequired = false),
                DateTimeFormatComponent(
                    R.string.date_time_format_minutes_ago, (-1).hours..(-1).minutes,
                    listOf(DateTimeFormatParam.MINUTES), false,
                ),
                DateTimeFormatComponent(
                    R.string.date_time_format_hours_ago, (-1).days + 1.nanoseconds..(-1).hours,
                    listOf(DateTimeFormatParam.HOURS), false,
                ),
                DateTimeFormatComponent(
                    R.string.date_time_format_simple, (-1).days..(-1).days,
                    listOf(DateTimeFormatParam.SIMPLE), false,
                ),
                DateTimeFormatComponent(
                    R.string.date_time_format_days_ago, (-7).days..(-2).days,
                    listOf(DateTimeFormatParam.DAYS), false,
                ),
                DateTimeFormatComponent(R.string.date_time_format_date),
            )
        )

        /** Indexed by the DateTimeStyleable format attribute. */
        @JvmField
        val formats: List<DateTimeFormat> = listOf(ABSOLUTE_DEFAULT, RELATIVE_DEFAULT)
    }
}
