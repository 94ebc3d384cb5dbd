/*
 * Holds one stored story reservation and turns it into the StoryReservationData model by copying
 * each field under the same name.
 */
package co.dalleno.story.data.source.local.database.model

import androidx.annotation.Keep
import app.story.model.StoryReservationData

@Keep
data class StoryReservationAttribute(
    val reservationId: String = "",
    val hasContent: Boolean = false,
    val contentId: String? = null,
    val contentType: String? = null,
    val scheduledAt: Long = 0,
    val formattedScheduledTime: String = "",
    val formattedScheduledDay: String = ""
) {
    /**
     * A null contentId or contentType is passed through as null.
     */
    fun toData(): StoryReservationData {
        return StoryReservationData(
            reservationId = reservationId,
            hasContent = hasContent,
            contentId = contentId,
            contentType = contentType,
            scheduledAt = scheduledAt,
            formattedScheduledTime = formattedScheduledTime,
            formattedScheduledDay = formattedScheduledDay
        )
    }

    companion object
}
