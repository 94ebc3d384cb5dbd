/*
 * Builds a full ContentEntryEntity from a quick entry response and the caller's Long key.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.QuickEntryResponse
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState

class QuickEntryToContentEntryMapper :
    BiConverter<Long, QuickEntryResponse, ContentEntryEntity> {

    /**
     * View count, like count, createdAt, duration, highlight duration and product count default to
     * 0L, and highlight to false. Overlay URL, video URL, label and date string are null, and the
     * event type is EventType.INVALID. The closing true, false and ResourceState.VALID match what
     * CoreContentEntryMapper sets.
     */
    override fun convert(first: Long, second: QuickEntryResponse): ContentEntryEntity {
        // Quick entries carry only id, type, title and cover; the rest gets defaults
        return ContentEntryEntity(
            first,
            second.contentId,
            second.contentType,
            second.title,
            second.coverUrl,
            null,
            0L,
            0L,
            0L,
            null,
            0L,
            0L,
            false,
            0L,
            null,
            null,
            true,
            false,
            ResourceState.VALID,
            EventType.INVALID
        )
    }
}
