/*
 * Scheduled reservation with a raw timestamp plus preformatted time and day strings; its content
 * fields are nullable.
 */
package app.domain.entry

data class ReservationEntryDomain(
    val reservationId: String,
    val hasContent: Boolean,
    val contentId: String?,
    val contentType: String?,
    val scheduledAt: Long,
    val formattedScheduledTime: String,
    val formattedScheduledDay: String
)
