/*
 * Holds one story from a following-feed response and flattens it into a database entity. The
 * nested user's id, name, profile URL, grade and live flag sit beside the story fields.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.FollowingStoryEntryEntity

@Keep
data class FollowingStoryEntryResponse @JvmOverloads constructor(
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
     * The caller supplies entryId; the response does not. Arguments are passed by position, so
     * their order must match the entity constructor's.
     */
    fun toEntity(entryId: Long): FollowingStoryEntryEntity {
        return FollowingStoryEntryEntity(
            entryId,
            storyId,
            user.userId,
            user.userName,
            user.profileUrl,
            user.sellerGrade,
            user.live,
            description,
            imageUrl,
            likeCount,
            commentCount,
            like,
            createdAt
        )
    }
}
