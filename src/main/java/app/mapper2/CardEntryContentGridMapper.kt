/*
 * Stores a content grid response as a card entry row under the parent id. Only the response's view
 * id and view type are kept.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryContentGridMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a null or non-Number parentId, or data of another type, throws
     * at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryContentGridResponse
        return CardEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType
        )
    }
}
