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
) : BindingModel {

    /**
     * Identity follows the card key, so a card with new banners is treated as the same item.
     */
    override fun getStableId(): Any = card.cardKey

    override val model: Any = HorizontalBannersSection(cardItem = this)
}
