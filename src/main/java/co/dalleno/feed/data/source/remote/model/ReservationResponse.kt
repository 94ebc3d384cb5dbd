/*
 * Models a remote reservation record whose absent fields default to empty strings, zero, false or
 * null.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ReservationResponse(
    /** 예약 ID */
    val reservationId: String = "",
    val hasContent: Boolean = false,
    val contentId: String? = null,
    val contentType: String? = null,
    val scheduledAt: Long = 0L,
    val formattedScheduledTime: String = "",
    val formattedScheduledDay: String = ""
)
