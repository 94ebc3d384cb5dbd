/*
 * Maps a core-content discover response to a DiscoverEntryEntity keyed by the Long first argument.
 * It keeps the view id, view type, view title and current event message, and every other slot is
 * null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryCoreContentResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryCoreContentMapper : BiConverter<Long, DiscoverEntryCoreContentResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryCoreContentResponse): DiscoverEntryEntity {
        // Arguments are positional: the title fills slot 4 and the event message slot 12 of the
        // 16, so any reordering of the entity constructor changes their meaning.
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            second.viewTitle,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            second.currentEventMessage,
            null,
            null,
            null,
            null
        )
    }
}
