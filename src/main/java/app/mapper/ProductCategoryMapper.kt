/*
 * Builds a HomeProductCategoryModel from a product category entry, given either as a database view
 * or as its entry and entity parts. map splits the view and hands both parts to convert, so the
 * two paths give the same result.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.HomeProductCategoryModel
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductCategoryEntryEntity
import show.grip.data.database.views.ProductCategoryEntryView

class ProductCategoryMapper : Mapper<ProductCategoryEntryView, HomeProductCategoryModel>,
    BiConverter<Entry, ProductCategoryEntryEntity, HomeProductCategoryModel> {
    override fun convert(first: Entry, second: ProductCategoryEntryEntity): HomeProductCategoryModel {
        // Only the entity is read; the Entry argument has no effect on the result.
        return second.toHomeProductCategory()
    }

    override fun map(from: ProductCategoryEntryView): HomeProductCategoryModel {
        return convert(from.entry, from.productCategoryEntryEntity)
    }

    private fun ProductCategoryEntryEntity.toHomeProductCategory() = HomeProductCategoryModel(
        categorySeq = categorySeq,
        categoryName = categoryName
    )
}
