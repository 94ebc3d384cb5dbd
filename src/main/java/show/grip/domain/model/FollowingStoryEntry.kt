/*
 * Holds one story entry: its user's id, name, optional profile URL and seller grade, text,
 * optional image, counts, flags and a creation time.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class FollowingStoryEntry(
    val storyId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val sellerGrade: SellerGradeType?,
    val live: Boolean,
    val description: String,
    val imageUrl: String?,
    val likeCount: Int,
    val commentCount: Int,
    val like: Boolean,
    val createdAt: Long
)
