package app.mapper

import app.convert.toListMapper
import app.model7.CardEntryHorizontalSellers
import show.grip.data.database.model.CardEntryViewWithRelation

/**
 * Builds a horizontal seller card from the card row and its user relations.
 */
class UserCardMapper constructor(
    private val userEntryViewToUserEntry: UserEntryMapper
) : EntryRelationMapper<CardEntryViewWithRelation, CardEntryHorizontalSellers>() {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {

            CardEntryHorizontalSellers(
                id = cardId,
                viewId = cardEntryView.cardEntryEntity.viewId,

                title = cardEntryView.cardEntryEntity.scheme,
                userEntries = userEntryViewToUserEntry.toListMapper().map(
                    userEntries
                )
            )
        }
}
