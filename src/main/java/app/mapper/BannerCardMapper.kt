/*
 * Builds a horizontal banner card from a card row and its joined banner entries: the view id comes
 * from the card row, and the banner entries go through the list form of the injected banner entry
 * mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.CardEntryHorizontalBanners
import show.grip.data.database.model.CardEntryViewWithRelation

class BannerCardMapper constructor(
    private val bannerEntryViewToBannerEntry: BannerEntryMapper
) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {

            CardEntryHorizontalBanners(
                cardId = cardId,
                viewId = cardEntryView.cardEntryEntity.viewId,

                list = bannerEntryViewToBannerEntry.toListMapper().map(
                    bannerEntries
                )
            )
        }
}
