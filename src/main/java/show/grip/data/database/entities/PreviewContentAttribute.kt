/*
 * Holds one flat preview row for a content item: text, media links, counts, timing, flags, and its
 * ContentType and ResourceState values.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState

/**
 * Keep stops code shrinking from renaming or removing this class or its fields.
 */
@Keep
data class PreviewContentAttribute(
    val contentId: String,
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val contentType: ContentType,
    val eventType: Int,
    val duration: Long,
    val highlightDuration: Long,
    val highlight: Boolean,
    val newMark: Boolean,
    val viewCount: Long,
    val likeCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: ResourceState
)
