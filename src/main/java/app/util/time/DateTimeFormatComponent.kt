package app.util.time

import app.threadlocal.Duration2
import app.time.TimeConstants
import java.util.Locale

data class DateTimeFormatComponent(
    val resId: Int,
    val range: ClosedRange<Duration2> = TimeConstants.MAX_TIMEOUT,
    val params: List<DateTimeFormatParam> = emptyList(),
    val isSimpleDateFormatRequired: Boolean = true,
) {
    companion object {
        @JvmField
        val SUPPORTED_LOCALES = setOf(Locale.US, Locale.KOREA, Locale.KOREAN)

        /**
         * Returns the first component whose range holds the time, so with overlapping ranges list
         * order decides; throws IllegalArgumentException when none matches, including on an empty
         * list.
         */
        @JvmStatic
        fun findContaining(time: Long, params: List<DateTimeParamComponent>): DateTimeParamComponent {
            return requireNotNull(params.firstOrNull { Duration2(time) in it.range })
        }
    }
}
