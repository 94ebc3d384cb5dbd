/*
 * Describes one schedule day by its number, caption, day-off flag and date string.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ScheduleDayEntryResponse(
    val day: Int = 0,
    val caption: String = "",
    val dayoff: Boolean = false,
    val date: String = ""
) {
    companion object {
        /**
         * Built from all defaults: day 0, empty caption and date, dayoff false.
         */
        private val INVALID = ScheduleDayEntryResponse()
    }
}
