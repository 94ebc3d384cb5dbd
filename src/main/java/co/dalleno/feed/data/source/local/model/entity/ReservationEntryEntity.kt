/*
 * Holds one reservation as a local record, copied field by field from a network reservation
 * response, including its scheduled time and preformatted day and time strings.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import co.dalleno.feed.data.source.remote.model.ReservationResponse

/**
 * Every field has a default, so the class can be built with no arguments at all, with hasContent
 * false and scheduledAt zero.
 */
@Keep
data class ReservationEntryEntity(
    val reservationId: String = "",
    val hasContent: Boolean = false,
    val contentId: String? = null,
    val contentType: String? = null,
    val scheduledAt: Long = 0L,
    val formattedScheduledTime: String = "",
    val formattedScheduledDay: String = ""
) {
    companion object {
        /**
         * Unlike the product mapping, no entry id is taken; contentId and contentType stay null
         * whenever the response has them null.
         */
        fun fromResponse(response: ReservationResponse): ReservationEntryEntity {
            return ReservationEntryEntity(
                reservationId = response.reservationId,
                hasContent = response.hasContent,
                contentId = response.contentId,
                contentType = response.contentType,
                scheduledAt = response.scheduledAt,
                formattedScheduledTime = response.formattedScheduledTime,
                formattedScheduledDay = response.formattedScheduledDay
            )
        }
    }
}
