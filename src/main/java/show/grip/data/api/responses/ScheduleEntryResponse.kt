/*
 * Holds one schedule entry: sequence number, posting user's id, name and profile URL, title, image
 * URL, two text lines, reservation id, benefit strings and a featured flag.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ScheduleEntryResponse(
        val scheduleSeq: Long,
        val userId: String,
        val userName: String,
        val profileUrl: String,
        val title: String,
        val imageUrl: String,
        val text1: String,
        val text2: String,
        val reservationId: String,
        val benefits: List<String>,
        val featured: Boolean
) {

    /**
     * Sets every field to zero, empty string, empty list or false, giving callers that need a
     * parameterless constructor a blank entry.
     */
    constructor(): this(
            scheduleSeq = 0L,
            userId = "",
            userName = "",
            profileUrl = "",
            title = "",
            imageUrl = "",
            text1 = "",
            text2 = "",
            reservationId = "",
            benefits = emptyList(),
            featured = false
    )

    companion object {
        private val INVALID = ScheduleEntryResponse()
    }
}
