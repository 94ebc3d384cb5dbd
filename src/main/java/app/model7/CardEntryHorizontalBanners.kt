/*
 * Holds a card of banner entries; its label reads cardId and its view type is fixed.
 */
package app.model7

import show.grip.domain.model.ViewType

data class CardEntryHorizontalBanners(
    val cardId: String,
    val viewId: String,
    val list: List<BannerEntry>
) : CardItem() {
    override val label: String
        get() = cardId
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    override val viewType: ViewType = ViewType.HORIZONTAL_BANNERS
}
