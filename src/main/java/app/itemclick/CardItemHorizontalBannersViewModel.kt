/*
 * Binds one horizontal-banners card into the list, keyed by the card key, with its section built
 * once from this view model.
 */
package app.itemclick

import adapter.BindingModelListAdapter.BindingModel
import app.lifecycle3.BannerPayload
import app.model7.BannerEntry
import app.model7.CardEntryHorizontalBanners
import app.model7.CardItem

data class CardItemHorizontalBannersViewModel(
    val payload: BannerPayload,
    val card: CardEntryHorizontalBanners,
    val onBannerClick: (CardItem, BannerEntry) -> Unit
) : BindingModel<HorizontalBannersSection> {

    override val stableId: Any get() = card.cardKey

    /**
     * Built when this item is constructed, so the section's banner items and layout-state stream
     * exist as soon as the view model does.
     */
    private val model = HorizontalBannersSection(cardItem = this)

    override fun getModel() = model
}
