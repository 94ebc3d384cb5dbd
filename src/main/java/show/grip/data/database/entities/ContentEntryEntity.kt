package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState

/**
 * A content entry row of the in-memory database, keyed by the Entry it belongs to (the columns of
 * the ContentEntryEntity table, in order).
 */
@Keep
data class ContentEntryEntity(
    val entryId: Long,
    val contentId: String,
    val contentType: ContentType,
    val title: String,
    val coverUrl: String,
    val overlayUrl: String?,
    val viewCount: Long,
    val likeCount: Long,
    val createdAt: Long,
    val videoUrl: String?,
    val duration: Long,
    val highlightDuration: Long,
    val highlight: Boolean,
    val productCount: Long,
    val label: LabelAttribute?,
    val dateStr: String?,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: ResourceState,
    val eventType: EventType
)
