/*
 * Groups a story's text, images, product ids, tags, notification flag and reservation values into
 * one immutable record, where both reservation fields may be null.
 */
package app.upload2

data class ZendeTecCacheDomain(
    val storyId: String,
    val description: String,
    val imageSources: List<ImageSource>,
    val productIds: List<String>,
    val tags: List<String>,
    val isNotificationEnabled: Boolean,
    val type: Int,
    val reservationStartTimeMillis: Long?,
    val reservationId: String?
)
