/*
 * Builds the promotion section of a discover page from a stored discover relation. It copies the
 * view id and a view title that falls back to an empty string when null.
 */
package app.mapper

import app.model7.DiscoverEntryPromotion
import app.model7.PageSection
import app.promotion.mapping.CompositePromotionEntryMapper
import show.grip.data.database.model.DiscoverEntryRelation

class PromotionDiscoverMapper constructor(
    val promotionEntryMapper : CompositePromotionEntryMapper
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val viewId = from.discoverEntryView.discoverEntryEntity.viewId
        val viewTitle =  from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty()
        // mapIndexed passes each entry's zero-based position to the mapper, so the first promotion
        // is mapped with 0 and the order of promotionEntries is kept.
        val promotions = from.promotionEntries.mapIndexed { index, relation -> promotionEntryMapper.map(index, relation) }
        return DiscoverEntryPromotion(id, viewId, viewTitle, promotions)
    }
}
