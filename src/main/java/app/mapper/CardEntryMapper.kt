/*
 * Builds a text card item from a stored card entry, keeping the caller's card id and the entity's
 * view id.
 */
package app.mapper

import app.model7.CardEntryText
import app.model7.CardItem
import show.grip.data.database.model.CardEntryViewWithRelation

class CardEntryMapper : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation): CardItem {
        return CardEntryText(
            cardId = cardId,
            viewId = from.cardEntryView.cardEntryEntity.viewId,
            text = from.cardEntryView.cardEntryEntity.text ?: ""
        )
    }
}
