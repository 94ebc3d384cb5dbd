/*
 * Copies the sequence number and name of a category product API response into the domain category
 * product, one field each, with no other changes.
 */
package app.mapper

import app.convert.Mapper
import app.model7.CategoryProduct
import show.grip.data.api.responses.CategoryProductResponse

class CategoryProductMapper : Mapper<CategoryProductResponse, CategoryProduct> {

    override fun map(from: CategoryProductResponse): CategoryProduct {
        return CategoryProduct(
            categorySeq = from.categorySeq,
            categoryName = from.categoryName
        )
    }
}
