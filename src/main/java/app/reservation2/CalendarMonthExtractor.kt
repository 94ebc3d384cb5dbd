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
