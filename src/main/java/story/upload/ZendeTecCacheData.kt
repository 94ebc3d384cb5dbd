/*
 * Caches a story draft: text, images, products, tags, notification flag, type, and optional
 * reservation time and id.
 */
package story.upload

data class ZendeTecCacheData(
    val storyId: String,
    val description: String,
    val imageSources: List<StoryImageSource>,
    val productIds: List<String>,
    val tags: List<String>,
    val isNotificationEnabled: Boolean,
    val type: Int,
    val reservationStartTimeMillis: Long?,
    val reservationId: String?
)
