/*
 * Pairs a resource id with the duration range it applies to.
 */
package app.util.time

import kotlin.time.Duration

data class DateTimeParamComponent(
    val resId: Int,
    val range: ClosedRange<Duration>,
)
