package app.mapper

import app.convert.toListMapper
import app.model7.CardEntryHorizontalBanners
import show.grip.data.database.model.CardEntryViewWithRelation

/**
 * Builds a horizontal banner card; banners keep the order of the relation's bannerEntries.
 */
class BannerCardMapper constructor(
    private val bannerEntryViewToBannerEntry: BannerEntryMapper
) : EntryRelationMapper<CardEntryViewWithRelation, CardEntryHorizontalBanners>() {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {

            CardEntryHorizontalBanners(
                id = cardId,
                viewId = cardEntryView.cardEntryEntity.viewId,

                bannerEntries = bannerEntryViewToBannerEntry.toListMapper().map(
                    bannerEntries
                )
            )
        }
}
