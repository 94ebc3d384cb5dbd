/*
 * Maps a shorts-content discover response to a DiscoverEntryEntity keyed by the Long first
 * argument. The scheme goes in slot 6 and the image url in slot 10, the same positions
 * DiscoverEntryNearbyContentMapper uses, and every other slot is null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryShortsContentResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryShortsContentMapper : BiConverter<Long, DiscoverEntryShortsContentResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryShortsContentResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            null,
            null,
            second.scheme,
            null,
            null,
            null,
            second.imageUrl,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
