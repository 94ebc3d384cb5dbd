/*
 * Describes a remote reservation that may point at content; defaults make every field optional,
 * leaving contentId and contentType null when absent.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ReservationResponse(
    val contentId: String? = null,
    val contentType: String? = null,
    val hasContent: Boolean = false,
    val reservationId: String = "",
    val scheduledAt: Long = 0L,
    val formattedScheduledTime: String = "",
    val formattedScheduledDay: String = ""
)
