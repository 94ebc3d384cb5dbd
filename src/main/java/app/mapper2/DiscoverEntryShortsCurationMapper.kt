/*
 * Maps a shorts-curation discover response to a DiscoverEntryEntity keyed by the Long first
 * argument. The title fills slot 4, the slot other mappers use for a title, tagSeq fills slot 13,
 * and every remaining slot is null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryShortsCurationResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryShortsCurationMapper : BiConverter<Long, DiscoverEntryShortsCurationResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryShortsCurationResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            second.title,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            second.tagSeq,
            null,
            null,
            null
        )
    }
}
