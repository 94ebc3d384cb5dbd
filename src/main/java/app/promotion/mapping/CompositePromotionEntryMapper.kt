/*
 * Picks the mapper for a stored promotion row by its promotion type, so callers use one
 * EntryMapper for both media and product promotions.
 */
package app.promotion.mapping

import app.convert.EntryMapper
import app.model7.PromotionEntry
import app.model7.PromotionType
import show.grip.data.database.model.PromotionEntryRelation

class CompositePromotionEntryMapper(
    val promotionEntryToPromotionMediaEntry: PromotionMediaEntryMapper,
    val promotionEntryToPromotionProductEntry: PromotionProductEntryMapper
) : EntryMapper<PromotionEntryRelation, PromotionEntry> {
    override fun map(
        index: Int,
        from: PromotionEntryRelation
    ): PromotionEntry = when (from.promotionEntryView.promotionEntryEntity.promotionType) {
        // UNKNOWN has no mapper, so mapping such a row throws IllegalStateException instead of
        // returning an entry.
        PromotionType.UNKNOWN -> error("unknown promotion type")
        // The index is passed on unchanged, so the delegate builds the same id it would if called
        // directly.
        PromotionType.MEDIA_PROMOTION -> promotionEntryToPromotionMediaEntry.map(index, from)
        PromotionType.PRODUCT_PROMOTION -> promotionEntryToPromotionProductEntry.map(index, from)
    }
}
