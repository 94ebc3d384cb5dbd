/*
 * Immutable record of one review entry: its rating ratio, optional texts, attached contents, and
 * like and comment counts.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReviewEntryEntity(
    val entryId: Long,
    val reviewSeq: Long,
    val ratio: Float,
    val options: String?,
    val sellerComment: String?,
    val review: String?,
    val reviewContents: List<ReviewContentAttribute>,
    val isLike: Boolean,
    val likeCount: Long,
    val commentCount: Long,
    val likedUserProfiles: List<String>
)
