/*
 * Holds one schedule's user, title, image, texts, reservation id, benefits and follow and push
 * flags, plus a key built from its sequence number.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ScheduleEntry(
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
    val featured: Boolean,
    val follow: Boolean,
    val livePushSubscription: Boolean,
    val reservationPushSubscription: Boolean,
) {
    /**
     * Built from scheduleSeq when the object is made; as a body property it is left out of equals,
     * hashCode and toString.
     */
    val scheduleKey = ScheduleKey(scheduleSeq)
}
