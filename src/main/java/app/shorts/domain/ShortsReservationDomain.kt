package app.shorts.domain

/**
 * 예약 도메인 (Domain Layer)
 */
data class ShortsReservationDomain(
    val reservationId: String,
    val hasContent: Boolean,
    val contentId: String?,
    val contentType: String?,
    val scheduledAt: Long,
    val formattedScheduledTime: String,
    val formattedScheduledDay: String
)
