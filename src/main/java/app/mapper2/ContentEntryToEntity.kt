package app.mapper2

import app.convert.BiConverter
import app.convert.toNullSafeMapper
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.LabelAttribute
import show.grip.domain.model.ResourceState

/**
 * The label mapper is injected so label conversion can be shared or swapped.
 */
class ContentEntryToEntity(val labelResponseToLabelAttribute: LabelAttributeMapper) :
    BiConverter {

    override fun toEntity(first: Any, second: Any): Any {
        return toEntity(first as Long, second as ContentEntryResponse)
    }

    /**
     * Typed overload used by the BiConverter entry point and callable directly.
     */
    fun toEntity(
        order: Long,
        second: ContentEntryResponse,
    ): ContentEntryEntity {
        // A freshly fetched entry is stored with full cover, not liked, and valid state.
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
                .convert(second.label) as LabelAttribute?,
            dateString = second.dateStr,
            fullCover = true,
            liking = false,
            state = ResourceState.VALID,
            eventType = second.eventType)
    }
}
