/*
 * Stores a horizontal sellers response as a card entry row under the parent id. It keeps the view
 * id, the view type and the scheme.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryHorizontalSellersResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryHorizontalSellersMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws at runtime instead of returning
     * null.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryHorizontalSellersResponse
        return CardEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType,
            scheme = response.scheme
        )
    }
}
