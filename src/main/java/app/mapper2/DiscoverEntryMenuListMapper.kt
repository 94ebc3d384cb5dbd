/*
 * Turns a menu-list discover response into a DiscoverEntryEntity holding just the Long key, view
 * id and view type. The other thirteen positional arguments are null, so a change to the entity
 * constructor shifts what each position means.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryMenuListResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryMenuListMapper : BiConverter<Long, DiscoverEntryMenuListResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, response: DiscoverEntryMenuListResponse): DiscoverEntryEntity {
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
