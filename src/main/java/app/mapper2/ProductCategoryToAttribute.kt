package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.database.entities.ProductCategoryAttribute

/**
 * Maps a profile's product category into an attribute with its sequence, name and item count.
 */
class ProductCategoryToAttribute : Mapper<Any, Any> {
    override fun map(first: Any): Any {
        // The argument must be a ProfileResponse.ProductCategoryResponse.
        val response = first as ProfileResponse.ProductCategoryResponse
        return ProductCategoryAttribute(
                response.categorySeq,
                response.categoryName,
                response.itemCount)
    }
}
