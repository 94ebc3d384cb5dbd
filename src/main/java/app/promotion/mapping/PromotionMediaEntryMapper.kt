package app.promotion.mapping

import app.mapper.MediaEntryMapper
import app.model7.PromotionEntry
import show.grip.data.database.model.PromotionEntryRelation

class PromotionMediaEntryMapper(
    val mediaEntryMapper: MediaEntryMapper
) : PromotionEntryMapper<PromotionEntry>() {
    override fun createEntry(
        id: String,
        from: PromotionEntryRelation
    ): PromotionEntry = from.promotionEntryView.promotionEntryEntity.run {
        // Inside run the unqualified names read from promotionEntryEntity, not from the relation;
        // only promotionList reads from the relation.
        PromotionEntry.PromotionMediaEntry(
            bgColor = bgColor,
            cursor = cursor,
            image = image.toDomain(),
            more = more,
            promotionComponentSeq = promotionComponentSeq,
            promotionType = promotionType,
            scheme = scheme,
            title = title,
            promotionList = from.mediaEntriesEntries.map(mediaEntryMapper::toMediaEntry)
        )
    }
}
