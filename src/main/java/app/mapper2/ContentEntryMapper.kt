package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.MyContentEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.EventType

/**
 * Stores a user's content item under parentId. coverUrl, videoUrl and highlight are renamed to the
 * entity's names.
 */
class ContentEntryMapper : BiConverter<Any?, Any?, Any?> {
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response  = data as MyContentEntryResponse
        // type is always set to EventType.INVALID, since the response carries no event type.
        return ContentEntryEntity(
            parentId = (parentId as Number).toLong(),
            contentId = response.contentId,
            title = response.title,
            coverImageUrl = response.coverUrl,
            contentUrl = response.videoUrl,
            contentType = response.contentType,
            createdAt = response.createdAt,
            duration = response.duration,
            highlighted = response.highlight,
            highlightDuration = response.highlightDuration,
            likeCount = response.likeCount,
            viewCount = response.viewCount,
            published = response.published,
            punished = response.punished,
            resourceState = response.resourceState,
            type = EventType.INVALID,
        )
    }
}
