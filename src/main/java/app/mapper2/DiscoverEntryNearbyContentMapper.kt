/*
 * Maps a nearby-content discover response to a DiscoverEntryEntity keyed by the Long first
 * argument. It keeps the view id and type, puts the scheme in slot 6 and the image url in slot 10,
 * and leaves the other slots of the 16 null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryNearbyContentResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryNearbyContentMapper : BiConverter<Long, DiscoverEntryNearbyContentResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryNearbyContentResponse): DiscoverEntryEntity {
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
