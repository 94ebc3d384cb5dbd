/*
 * Holds one scheduled live broadcast's display fields. profileUrl is the only nullable field, and
 * benefits is a read-only list.
 */
package profile.live2

data class ProfileLiveScheduleItemData(
    val scheduleSeq: Long,
    val reservationId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val title: String,
    val imageUrl: String,
    val text1: String,
    val text2: String,
    val benefits: List<String>,
    val featured: Boolean,
    val scheduledAt: Long,
    val livePushEnabled: Boolean,
)
