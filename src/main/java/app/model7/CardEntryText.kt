/*
 * Holds a card of plain text; its label reads cardId and its view type is fixed.
 */
package app.model7

import show.grip.domain.model.ViewType

data class CardEntryText(
    val cardId: String,
    val viewId: String,
    val text: String
) : CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType = ViewType.TEXT
}
