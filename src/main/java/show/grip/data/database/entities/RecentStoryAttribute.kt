/*
 * Holds a stored recent story's fields and converts them one-to-one into the domain RecentStory.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.RecentStory

@Keep
data class RecentStoryAttribute(
    val storyId: String,
    val description: String,
    val imageUrl: String,
    val createdAt: Long,
) {
    /**
     * Copies every field unchanged, so createdAt keeps whatever unit it was stored in.
     */
    fun toDomain(): RecentStory {
        return RecentStory(
            storyId = storyId,
            description = description,
            imageUrl = imageUrl,
            createdAt = createdAt,
        )
    }

    companion object
}
