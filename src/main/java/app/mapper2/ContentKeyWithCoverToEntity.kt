/*
 * Builds a ContentEntryEntity from a ContentKeyWithCover, which supplies only the content id,
 * cover URL and content type. Every other column is fixed. The title is empty, counts, times and
 * durations are zero, the video and overlay URLs, label and date are null, and highlight is false.
 * The entry is marked published, not punished, valid, and with EventType.INVALID.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState

class ContentKeyWithCoverToEntity : BiConverter<Any, Any, Any> {
    companion object {
        fun toEntity(
                order: Long,
                second: ContentKeyWithCover,
        ): ContentEntryEntity = ContentEntryEntity(
                order,
                contentId = second.contentId,
                title = "",
                coverUrl = second.coverUrl,
                videoUrl = null,
                overlayUrl = null,
                viewCount = 0,
                likeCount = 0,
                createdAt = 0,
                duration = 0,
                highlightDuration = 0,
                highlight = false,
                productCount = 0,
                label = null,
                dateStr = null,
                published = true,
                punished = false,
                resourceState = ResourceState.VALID,
                eventType = EventType.INVALID,
                contentType = second.contentType)
    }

    override fun convert(first: Any, second: Any): Any {
        // The order must be a Long and the second argument a ContentKeyWithCover, or the casts
        // throw.
        return toEntity(first as Long, second as ContentKeyWithCover)
    }
}
