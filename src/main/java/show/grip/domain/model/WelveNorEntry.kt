package show.grip.domain.model

import androidx.annotation.Keep

/**
 * One story of the discover stories section: the story, its writer and its counts.
 */
@Keep
data class WelveNorEntry(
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
    val createdAt: Long,
)
