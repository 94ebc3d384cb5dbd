/*
 * Stores a story card response as a card entry row under the parent id. The response's title is
 * saved in the text column, and the more flag is kept.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryStoryResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryStoryMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryStoryResponse
        return CardEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType,
            text = response.title,
            more = response.more
        )
    }
}
