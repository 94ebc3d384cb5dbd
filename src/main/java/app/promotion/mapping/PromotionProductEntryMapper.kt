/*
 * Builds a product promotion entry with the same field copying as the media mapper, but fills
 * promotionList by mapping the relation's product rows as a list through ProductEntryMapper.
 */
package app.promotion.mapping

import app.convert.toListMapper
import app.mapper.ProductEntryMapper
import app.model7.PromotionEntry
import show.grip.data.database.model.PromotionEntryRelation

class PromotionProductEntryMapper(
    val productEntryViewToProductEntry: ProductEntryMapper
) : PromotionEntryMapper<PromotionEntry>() {
    override fun createEntry(
        id: String,
        from: PromotionEntryRelation
    ): PromotionEntry = from.promotionEntryView.promotionEntryEntity.run {
        // productEntries can be null on the relation, and requireNotNull then throws
        // IllegalArgumentException.
        PromotionEntry.PromotionProductEntry(
            bgColor = bgColor,
            cursor = cursor,
            image = image.toDomain(),
            more = more,
            promotionComponentSeq = promotionComponentSeq,
            promotionType = promotionType,
            scheme = scheme,
            title = title,
            promotionList = productEntryViewToProductEntry.toListMapper()
                .map(requireNotNull(from.productEntries))
        )
    }
}
