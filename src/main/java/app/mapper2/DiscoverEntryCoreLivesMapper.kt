/*
 * Maps a lives discover response to a DiscoverEntryEntity that carries only the Long key, view id
 * and view type. The other thirteen constructor slots are null, so nothing else from the response
 * is kept in the row.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryCoreLivesResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryCoreLivesMapper : BiConverter<Long, DiscoverEntryCoreLivesResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, response: DiscoverEntryCoreLivesResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            response.viewId,
            response.viewType,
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
