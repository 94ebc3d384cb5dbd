/*
 * Holds a single profile-home story with its text, image URL and numeric creation time.
 */
package profilehome

data class ProfileHomeStoryData(
    val storyId: String,
    val content: String,
    val imageUrl: String,
    val createdAt: Long
)
