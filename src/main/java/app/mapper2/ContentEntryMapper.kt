package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.MyContentEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.EventType

/**
 * Stores a user's content item under parentId (the entity's entryId). The overlay, product count,
 * label and date the response lacks are left empty.
 */
class ContentEntryMapper : BiConverter<Any?, Any?, Any?> {
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response  = data as MyContentEntryResponse
        // eventType is always set to EventType.INVALID, since the response carries no event type.
        return ContentEntryEntity(
            entryId = (parentId as Number).toLong(),
            contentId = response.contentId,
            title = response.title,
            coverUrl = response.coverUrl,
            overlayUrl = null,
            videoUrl = response.videoUrl,
            contentType = response.contentType,
            createdAt = response.createdAt,
            duration = response.duration,
            highlight = response.highlight,
            highlightDuration = response.highlightDuration,
            likeCount = response.likeCount,
            viewCount = response.viewCount,
            productCount = 0,
            label = null,
            dateStr = null,
            published = response.published,
            punished = response.punished,
            resourceState = response.resourceState,
            eventType = EventType.INVALID,
        )
    }
}
