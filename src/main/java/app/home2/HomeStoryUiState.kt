/*
 * One story entry with empty-string or zero defaults for every field.
 */
package app.home2

data class HomeStoryUiState(
    val storyId: String = "",
    val content: String = "",
    val imageUrl: String = "",
    val createdAt: Long = 0,
)
