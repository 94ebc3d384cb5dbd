/*
 * Stores a store title response as a store entry row under the parent id. The response's text is
 * saved in the title column, next to the view id and view type.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryTitleResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryTitleMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as StoreEntryTitleResponse
        return StoreEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType,
            title = response.text
        )
    }
}
