/*
 * optionalValueOrZero casts a present value to Int and gives 0 when the Optional is empty;
 * calendarYear reads YEAR.
 */
package app.reservation2

import java.util.Calendar
import java.util.Optional
internal val optionalValueOrZero: (Optional<*>) -> Int = { optional ->
    optional.map { it as Int }.orElse(0)
}

internal val calendarYear: (Calendar) -> Int = { calendar ->
    calendar.get(Calendar.YEAR)
}
