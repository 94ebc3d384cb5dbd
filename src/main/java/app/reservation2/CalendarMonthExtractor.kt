package app.reservation2

import java.util.Calendar

/**
 * Calendar.MONTH counts from zero, so January is 0 and December is 11.
 */
internal val calendarMonth: (Calendar) -> Int = { calendar ->
    calendar.get(Calendar.MONTH)
}

internal val booleanIdentity: (Boolean) -> Boolean = { value ->
    value
}

/**
 * The two mappers above, picked by kind: 0 gives the month of a Calendar, any other kind passes
 * a Boolean through.
 */
internal class CalendarMonthExtractor(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (kind) {
            0 -> calendarMonth(value as Calendar)
            else -> booleanIdentity(value as Boolean)
        }
}
