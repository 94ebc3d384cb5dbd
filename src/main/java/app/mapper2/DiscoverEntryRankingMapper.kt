/*
 * Builds a discover entry row for a ranking response.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryRankingResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryRankingMapper :
    BiConverter<Long, DiscoverEntryRankingResponse, DiscoverEntryEntity> {

    override fun convert(first: Long, second: DiscoverEntryRankingResponse): DiscoverEntryEntity {
        // Besides the key, view id and view type, only the view title is kept, in the fourteenth
        // of sixteen slots; every other slot is null.
        return DiscoverEntryEntity(
            first, second.viewId, second.viewType, null, null, null, null, null, null, null,
            null, null, null, second.viewTitle, null, null
        )
    }
}
