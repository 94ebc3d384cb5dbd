/*
 * Holds a story's scheduled reservation with preformatted day and time text.
 */
package app.story.domain

data class StoryReservationDomain(
    val reservationId: String,
    val hasContent: Boolean,
    val contentId: String?,
    val contentType: String?,
    val scheduledAt: Long,
    val formattedScheduledTime: String,
    val formattedScheduledDay: String,
) {
    /**
     * Day comes first, then one space, then time: "Mon" and "10:00" give "Mon 10:00".
     */
    val scheduleLabel: String
        get() = "$formattedScheduledDay $formattedScheduledTime"
}
