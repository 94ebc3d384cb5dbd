/*
 * Turns a Long order and a product category response into a ProductCategoryEntryEntity with the
 * order, categorySeq and category name; other argument types fail the casts.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ProductCategoryEntryResponse
import show.grip.data.database.entities.ProductCategoryEntryEntity

class ProductCategoryEntryToEntity : BiConverter<Any, Any, Any> {
    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as ProductCategoryEntryResponse
        return ProductCategoryEntryEntity(order, response.categorySeq, response.categoryName)
    }
}
