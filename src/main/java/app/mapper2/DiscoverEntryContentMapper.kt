/*
 * Builds a discover entry row for a content response from the caller's key, the view id, the view
 * type and the overlay URL.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryContentResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryContentMapper :
    BiConverter<Long, DiscoverEntryContentResponse, DiscoverEntryEntity> {
    override fun convert(
        first: Long,
        second: DiscoverEntryContentResponse
    ): DiscoverEntryEntity {
        // The overlay URL goes in the fifth slot. The fourth slot and the eleven after the overlay
        // URL stay null. Positions must stay in step with the banner and ranking mappers, which
        // fill the same entity.
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            null,
            second.overlayUrl,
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
