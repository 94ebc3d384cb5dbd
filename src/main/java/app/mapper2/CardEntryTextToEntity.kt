/*
 * Turns a Long order and a CardEntryTextResponse into a CardEntryEntity, copying the view id, view
 * type and text; any other argument types fail the casts.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryTextResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryTextToEntity : BiConverter<Any, Any, Any> {

    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as CardEntryTextResponse
        return CardEntryEntity(order, response.viewId, response.viewType,
                text = response.text)
    }
}
