/*
 * Copies a user entity's product categories one-to-one into profile ProductCategory models,
 * keeping their order; an empty source yields an empty list.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Profile2.ProductCategory
import show.grip.data.database.entities.UserEntity

class ProductCategoriesMapper : Mapper<UserEntity, List<ProductCategory>> {
    override fun map(from: UserEntity): List<ProductCategory> {
        val attributes = from.productCategories
        return attributes.map {
            ProductCategory(
                categorySeq = it.categorySeq,
                categoryName = it.categoryName,
                itemCount = it.itemCount,
            )
        }
    }
}
