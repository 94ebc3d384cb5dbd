/*
 * Holds one story's text, image URL and creation time.
 */
package profile.home.domain

data class ProfileHomeStoryDomain(
    val storyId: String,
    val content: String,
    val imageUrl: String,
    val createdAt: Long,
)
