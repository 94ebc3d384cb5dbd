/*
 * Maps a story entry from an API response into a WelveNorEntryEntity for the database. The nested
 * user is split into separate columns, and the caller supplies the entry id.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.WelveNorEntryEntity

@Keep
data class WelveNorEntryResponse @JvmOverloads constructor(
    val storyId: String = "",
    val user: UserEntryResponse = UserEntryResponse.INVALID,
    val description: String = "",
    val imageUrl: String? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val like: Boolean = false,
    val createdAt: Long = 0
) {
    /**
     * Takes entryId from the caller, not from the response, and copies userId, userName,
     * profileUrl, sellerGrade and live out of user, so a default INVALID user is stored with
     * whatever values INVALID holds.
     */
    fun toEntity(entryId: Long): WelveNorEntryEntity {
        return WelveNorEntryEntity(
            entryId = entryId,
            storyId = storyId,
            userId = user.userId,
            userName = user.userName,
            profileUrl = user.profileUrl,
            sellerGrade = user.sellerGrade,
            live = user.live,
            description = description,
            imageUrl = imageUrl,
            likeCount = likeCount,
            commentCount = commentCount,
            like = like,
            createdAt = createdAt
        )
    }

    /**
     * Prints user through its own toString, so the nested part depends on UserEntryResponse.
     */
    override fun toString(): String {
        return "WelveNorEntryResponse(" +
            "storyId=$storyId, " +
            "user=$user, " +
            "description=$description, " +
            "imageUrl=$imageUrl, " +
            "likeCount=$likeCount, " +
            "commentCount=$commentCount, " +
            "like=$like, " +
            "createdAt=$createdAt" +
            ")"
    }
}
