/*
 * Describes a format resource with the duration range it covers and its parameters, and picks the
 * parameter component whose range holds a given time.
 */
package app.util.time

import kotlin.time.Duration
import java.util.Locale

data class DateTimeFormatComponent(
    val resId: Int,
    val range: ClosedRange<Duration> = -Duration.INFINITE..Duration.INFINITE,
    val params: List<DateTimeFormatParam> = emptyList(),
    val simpleDateFormatRequired: Boolean = true,
) {
    companion object {
        @JvmField
        val SUPPORTED_LOCALES = setOf(Locale.US, Locale.KOREA, Locale.KOREAN)

        @JvmStatic
        fun findContaining(time: Duration, params: List<DateTimeParamComponent>): DateTimeParamComponent {
            // The first match in list order wins when ranges overlap; if none matches,
            // requireNotNull throws IllegalArgumentException.
            return requireNotNull(params.firstOrNull { time in it.range })
        }
    }
}
