/*
 * Builds a discover entry row for a banners response, keeping only the caller's Long key, the view
 * id and the view type.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryBannersResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryBannersMapper :
    BiConverter<Long, DiscoverEntryBannersResponse, DiscoverEntryEntity> {

    override fun convert(first: Long, second: DiscoverEntryBannersResponse): DiscoverEntryEntity {
        // The other thirteen of the sixteen constructor slots are null, so the row carries only
        // its key and the view's identity and type.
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
