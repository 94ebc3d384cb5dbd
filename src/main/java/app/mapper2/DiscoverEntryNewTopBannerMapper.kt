/*
 * Builds a DiscoverEntryEntity for a new top-banner discover response from the Long key, view id
 * and view type alone. All thirteen later positional arguments are null, so this row stores no
 * banner-specific fields.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryNewTopBannerResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryNewTopBannerMapper : BiConverter<Long, DiscoverEntryNewTopBannerResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryNewTopBannerResponse): DiscoverEntryEntity {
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
