/*
 * Holds one story entry from a followed user, with author, content and counts, and maps it to the
 * domain model.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

import show.grip.domain.model.FollowingStoryEntry
import show.grip.domain.model.SellerGradeType

@Keep
data class FollowingStoryEntryEntity(
    val entryId: Long,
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
) {
    /**
     * Arguments are passed by position and entryId is left out, so reordering either parameter
     * list could silently swap same-typed values such as likeCount and commentCount.
     */
    fun toModel(): FollowingStoryEntry = FollowingStoryEntry(
        storyId,
        userId,
        userName,
        profileUrl,
        sellerGrade,
        live,
        description,
        imageUrl,
        likeCount,
        commentCount,
        like,
        createdAt
    )
}
