/*
 * Describes one scheduled entry with its benefits, image, reservation, user and texts, where only
 * profileUrl may be null and scheduledAt is a Long.
 */
package app.domain

data class ScheduleDomain(
    val benefits: List<String>,
    val featured: Boolean,
    val imageUrl: String,
    val profileUrl: String?,
    val reservationId: String,
    val scheduleSeq: Long,
    val scheduledAt: Long,
    val text1: String,
    val text2: String,
    val title: String,
    val userId: String,
    val userName: String
)
