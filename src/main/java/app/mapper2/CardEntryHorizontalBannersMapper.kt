/*
 * Stores a horizontal banners response as a card entry row under the parent id. Only the view id
 * and view type are copied.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryHorizontalBannersResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryHorizontalBannersMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a null or non-Number parentId, or data of another type, throws
     * at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryHorizontalBannersResponse
        return CardEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType
        )
    }
}
