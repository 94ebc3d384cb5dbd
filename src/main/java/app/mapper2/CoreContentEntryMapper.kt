/*
 * Builds a ContentEntryEntity from a core content response plus a Long key supplied by the caller.
 * The response fields are copied in constructor order, and the label is handed to the injected
 * LabelAttributeMapper.
 */
package app.mapper2

import app.convert.BiConverter
import app.convert.toNullSafeMapper
import show.grip.data.api.responses.CoreContentEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.ResourceState

class CoreContentEntryMapper(
    private val labelResponseToLabelAttribute: LabelAttributeMapper
) :
    BiConverter<Long, CoreContentEntryResponse, ContentEntryEntity> {

    override fun convert(first: Long, second: CoreContentEntryResponse): ContentEntryEntity {
        return second.run {
            // The label is mapped through the label mapper wrapped by toNullSafeMapper. The
            // literal true, false and ResourceState.VALID are the same for every entry built here,
            // whatever the response holds, and first is stored unchanged as the leading value.
            ContentEntryEntity(
                first,
                contentId,
                contentType,
                title,
                coverUrl,
                overlayUrl,
                viewCount,
                likeCount,
                createdAt,
                videoUrl,
                duration,
                highlightDuration,
                highlight,
                productCount,
                labelResponseToLabelAttribute.toNullSafeMapper().map(label),
                dateStr,
                true,
                false,
                ResourceState.VALID,
                eventType
            )
        }
    }
}
