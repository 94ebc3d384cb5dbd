/*
 * Turns a Long order and a content category response into a database entry whose subcategories are
 * embedded as a list of attributes, one per child, in the response's order.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ContentCategoryEntryResponse
import show.grip.data.database.entities.ContentCategoryEntryEntity
import show.grip.data.database.entities.ContentSubCategoryAttribute

class ContentCategoryEntryToEntity : BiConverter<Any, Any, Any> {
    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as ContentCategoryEntryResponse
        return ContentCategoryEntryEntity(
                order,
                response.categorySeq,
                response.categoryName,
                response.children.map {
                    ContentSubCategoryAttribute(
                            it.categorySeq,
                            it.parentCategorySeq,
                            it.categoryName)
                }
        )
    }
}
