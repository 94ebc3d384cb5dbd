/*
 * Reservation value pairing the raw scheduledAt Long with preformatted time and day strings;
 * contentId and contentType may be null.
 */
package app.shorts.history

data class ShortsReservationData(
    val reservationId: String,
    val hasContent: Boolean,
    val contentId: String?,
    val contentType: String?,
    val scheduledAt: Long,
    val formattedScheduledTime: String,
    val formattedScheduledDay: String
)
