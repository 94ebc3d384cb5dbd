/*
 * Maps a middle-banner discover response to a DiscoverEntryEntity with the Long key, view id and
 * view type in the first three slots. The remaining thirteen slots are passed as null, and no
 * other response field is read.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryMiddleBannerResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryMiddleBannerMapper : BiConverter<Long, DiscoverEntryMiddleBannerResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryMiddleBannerResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
