/*
 * Holds a card for a single user; its label reads cardId and its view type is fixed.
 */
package app.model7

import show.grip.domain.model.UserEntry
import show.grip.domain.model.ViewType

data class CardEntryUser(
    val cardId: String,
    val viewId: String,
    val user: UserEntry
) : CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType = ViewType.USER
}
