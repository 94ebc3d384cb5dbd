/*
 * Carries one story as an immutable value: author, image URLs, optional product and reservation,
 * counters, tags and publishing flags.
 */
package app.story.model

/**
 * Product and reservation may be null; equality compares every field.
 */
data class StoryData(
    val storyId: String,
    val user: StoryUserData,
    val imageUrls: List<String>,
    val product: StoryProductData?,
    val productIdList: List<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: StoryReservationData?,
)
