/*
 * Builds a ProductTagEntity from a tag response plus a String. Unlike the order-first converters,
 * first here is the response and second is the String, which is stored as the last constructor
 * argument.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ProductTagResponse
import show.grip.data.database.entities.ProductTagEntity

class ProductTagToEntity : BiConverter<Any, Any, Any> {
    override fun convert(first: Any, second: Any): Any {
        val response = first as ProductTagResponse
        return ProductTagEntity(
                response.tagSeq,
                response.tagName,
                response.imageUrl,
                response.imageWidth,
                response.imageHeight,
                second as String)
    }
}
