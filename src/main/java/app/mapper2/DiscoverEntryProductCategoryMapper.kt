/*
 * Builds a DiscoverEntryEntity for a product-category discover response using only the Long key,
 * view id and view type. The thirteen remaining positional slots are null, and nothing else from
 * the response is copied into the row.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryProductCategoryResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryProductCategoryMapper : BiConverter<Long, DiscoverEntryProductCategoryResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryProductCategoryResponse): DiscoverEntryEntity {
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
