/*
 * Builds a horizontal sellers card from a card row and its joined user entries. The view id and
 * scheme are copied from the card row, and the users go through the list form of the injected user
 * entry mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.CardEntryHorizontalSellers
import show.grip.data.database.model.CardEntryViewWithRelation

class UserCardMapper constructor(
    private val userEntryViewToUserEntry: UserEntryMapper
) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {

            CardEntryHorizontalSellers(
                cardId = cardId,
                viewId = cardEntryView.cardEntryEntity.viewId,

                scheme = cardEntryView.cardEntryEntity.scheme,
                list = userEntryViewToUserEntry.toListMapper().map(
                    userEntries
                )
            )
        }
}
