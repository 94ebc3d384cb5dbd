/*
 * Mapper lambdas: calendarDayOfMonth reads DAY_OF_MONTH, and optionalTextOrEmpty unwraps an
 * Optional, falling back to an empty sequence.
 */
package app.reservation2

import java.util.Calendar
import java.util.Optional

internal val calendarDayOfMonth: (Calendar) -> Int = { calendar ->
    calendar.get(Calendar.DAY_OF_MONTH)
}

internal val optionalTextOrEmpty: (Optional<CharSequence>) -> CharSequence = { optional ->
    optional.orElse("")
}
