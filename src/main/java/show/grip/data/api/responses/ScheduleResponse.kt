/*
 * Holds a schedule's sequence number, title, image URL, two text lines and reservation id; the
 * no-argument constructor sets each to 0L or an empty string.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ScheduleResponse(
        val scheduleSeq: Long,
        val title: String,
        val imageUrl: String,
        val text1: String,
        val text2: String,
        val reservationId: String
) {
    constructor(): this(
            scheduleSeq = 0L,
            title = "",
            imageUrl = "",
            text1 = "",
            text2 = "",
            reservationId = ""
    )
}
