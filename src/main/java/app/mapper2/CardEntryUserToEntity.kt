/*
 * Turns a Long order and a CardEntryUserResponse into a CardEntryEntity holding only the order,
 * view id and view type, while the entity's other parameters take their defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryUserResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryUserToEntity: BiConverter<Any, Any, Any> {
    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as CardEntryUserResponse
        return CardEntryEntity(order, response.viewId, response.viewType)
    }
}
