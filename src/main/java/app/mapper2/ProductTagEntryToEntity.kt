/*
 * Turns a Long order and a product tag response into a ProductTagEntryEntity with the tag's seq,
 * name, icon URL and icon size, and its live value.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.database.entities.ProductTagEntryEntity

class ProductTagEntryToEntity : BiConverter<Any, Any, Any> {
    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as ProductTagEntryResponse
        return ProductTagEntryEntity(
                order,
                response.tagSeq,
                response.tagName,
                response.iconUrl,
                response.iconWidth,
                response.iconHeight,
                response.live
        )
    }
}
