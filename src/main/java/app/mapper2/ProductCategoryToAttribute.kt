/*
 * Copies a profile's product category response into a ProductCategoryAttribute, keeping its
 * categorySeq, name and item count; the mapper is typed, so no casts are needed.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.database.entities.ProductCategoryAttribute

class ProductCategoryToAttribute : Mapper<ProfileResponse.ProductCategoryResponse, ProductCategoryAttribute> {
    override fun map(from: ProfileResponse.ProductCategoryResponse): ProductCategoryAttribute {
        val response = from
        return ProductCategoryAttribute(
                response.categorySeq,
                response.categoryName,
                response.itemCount)
    }
}
