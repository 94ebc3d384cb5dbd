/*
 * Stores a store topics response as a store entry row under the parent id. Only the view id and
 * view type are copied.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryTopicsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryTopicsMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as StoreEntryTopicsResponse
        return StoreEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType
        )
    }
}
