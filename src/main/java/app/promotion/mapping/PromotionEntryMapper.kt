/*
 * Base for the promotion mappers: map builds an id and hands it with the row to createEntry, which
 * each subclass implements to build its own entry type.
 */
package app.promotion.mapping

import app.convert.EntryMapper
import app.model7.PromotionEntry
import show.grip.data.database.model.PromotionEntryRelation

abstract class PromotionEntryMapper<R> : EntryMapper<PromotionEntryRelation, R>
        where R : PromotionEntry {
    /**
     * The id arrives as the type's string form followed by the index, so rows of one type at
     * different positions get different ids.
     */
    abstract fun createEntry(id: String, from: PromotionEntryRelation): R

    // The id joins the promotion type with the entry's position.
    final override fun map(index: Int, from: PromotionEntryRelation): R = createEntry(
        id = "${from.promotionEntryView.promotionEntryEntity.promotionType}$index",
        from = from
    )
}
