/*
 * Carries a story's scheduled reservation as received from the remote API, with a default for each
 * field.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

@Keep
data class StoryReservationResponse(
    val reservationId: String = "",
    val hasContent: Boolean = false,
    val contentId: String? = null,
    val contentType: String? = null,
    val scheduledAt: Long = 0,
    val formattedScheduledTime: String = "",
    val formattedScheduledDay: String = ""
)
