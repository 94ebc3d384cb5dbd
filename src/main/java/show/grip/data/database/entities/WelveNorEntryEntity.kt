/*
 * Stores one story entry with its author, seller grade, counts and like state, and converts it to
 * the domain WelveNorEntry.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.WelveNorEntry
import show.grip.domain.model.SellerGradeType

/**
 * Nullable fields (profileUrl, sellerGrade, imageUrl) pass through toModel unchanged, so nulls
 * reach the domain model as they are.
 */
@Keep
data class WelveNorEntryEntity(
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
     * Copies every field except entryId, which the domain model is not given.
     */
    fun toModel(): WelveNorEntry {
        return WelveNorEntry(
            storyId = storyId,
            userId = userId,
            userName = userName,
            profileUrl = profileUrl,
            sellerGrade = sellerGrade,
            live = live,
            description = description,
            imageUrl = imageUrl,
            likeCount = likeCount,
            commentCount = commentCount,
            like = like,
            createdAt = createdAt
        )
    }
}
