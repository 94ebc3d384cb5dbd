/*
 * Converts a content response and its order into a ContentEntryEntity, with the label converted by
 * the injected LabelAttributeMapper. convert is the untyped BiConverter entry point: it only casts
 * its arguments and hands off to toEntity, which typed callers can use directly.
 */
package app.mapper2

import app.convert.BiConverter
import app.convert.toNullSafeMapper
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.ResourceState

/**
 * Supplies the label conversion, which is wrapped by toNullSafeMapper each time before it is
 * applied to the response's label.
 */
class ContentEntryToEntity(val labelResponseToLabelAttribute: LabelAttributeMapper) :
    BiConverter<Any, Any, Any> {

    override fun convert(first: Any, second: Any): Any {
        // Throws ClassCastException unless first is a Long and second is a ContentEntryResponse.
        return toEntity(first as Long, second as ContentEntryResponse)
    }

    fun toEntity(
        order: Long,
        second: ContentEntryResponse,
    ): ContentEntryEntity {
        // A freshly fetched entry is stored as published, not punished, and in valid state.
        return ContentEntryEntity(
            order,
            second.contentId,
            second.contentType,
            second.title,
            second.coverUrl,
            second.overlayUrl,
            second.viewCount,
            second.likeCount,
            second.createdAt,
            second.videoUrl,
            second.duration,
            second.highlightDuration,
            second.highlight,
            second.productCount,
            label = labelResponseToLabelAttribute.toNullSafeMapper()
                .map(second.label),
            dateStr = second.dateStr,
            published = true,
            punished = false,
            resourceState = ResourceState.VALID,
            eventType = second.eventType)
    }
}
