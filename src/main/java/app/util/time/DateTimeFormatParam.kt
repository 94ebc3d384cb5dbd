package app.util.time

import show.grip.R
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * One argument of a DateTimeFormatComponent's string resource. SIMPLE and HOUR pick a word
 * resource from [paramComponents] (SIMPLE by the time difference, HOUR by the hour of day);
 * DAYS, HOURS and MINUTES give the whole difference in that unit.
 */
enum class DateTimeFormatParam(val paramComponents: List<DateTimeParamComponent>) {
    SIMPLE(
        listOf(
            DateTimeParamComponent(R.string.date_time_yesterday, (-1).days..(-1).days),
            DateTimeParamComponent(R.string.date_time_tomorrow, 1.days..1.days),
            DateTimeParamComponent(R.string.date_time_today, (-1).days..1.days),
        )
    ),
    HOUR(
        listOf(
            DateTimeParamComponent(R.string.date_time_am, 0.hours..11.hours),
            DateTimeParamComponent(R.string.date_time_pm, 12.hours..23.hours),
        )
    ),
    DAYS(emptyList()),
    HOURS(emptyList()),
    MINUTES(emptyList()),
}
