/*
 * Turns a Long order and a price filter response into a PriceFilterEntryEntity holding the order,
 * the price type and its text; other argument types fail the casts.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.PriceFilterEntryResponse
import show.grip.data.database.entities.PriceFilterEntryEntity

class PriceFilterEntryToEntity : BiConverter<Any, Any, Any> {

    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as PriceFilterEntryResponse
        return PriceFilterEntryEntity(order, response.priceType, response.text)
    }
}
