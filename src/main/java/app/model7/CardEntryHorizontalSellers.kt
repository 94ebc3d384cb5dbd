/*
 * Holds a card of seller users with an optional scheme; its label reads cardId and its view type
 * is fixed.
 */
package app.model7

import show.grip.domain.model.UserEntry
import show.grip.domain.model.ViewType

data class CardEntryHorizontalSellers(
    val cardId: String,
    val viewId: String,
    val scheme: String?,
    val list: List<UserEntry>
) : CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType = ViewType.HORIZONTAL_SELLERS
}
