/*
 * Holds a short's reservation: a Long scheduledAt beside separate day and time strings, with
 * nullable contentId and contentType.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep

@Keep
data class ShortsReservationEntity(
    val shortsId: String,
    val reservationId: String,
    val hasContent: Boolean,
    val contentId: String?,
    val contentType: String?,
    val scheduledAt: Long,
    val formattedScheduledTime: String,
    val formattedScheduledDay: String,
) {
    companion object
}
