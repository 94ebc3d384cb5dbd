/*
 * Describes a recent story with its description, image URL and creation time.
 */
package app.model7

data class RecentStory(
    val storyId: String,
    val description: String,
    val imageUrl: String,
    val createdAt: Long
)
