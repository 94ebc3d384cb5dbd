/*
 * Builds a user card item from a stored card entry, keeping the caller's card id and the entity's
 * view id.
 */
package app.mapper

import app.model7.CardItem
import app.model7.CardEntryUser
import show.grip.data.database.model.CardEntryViewWithRelation

class UserEntryCardMapper(
    private val userEntryViewToUserEntry: UserEntryMapper
) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation): CardItem {
        return CardEntryUser(
            cardId = cardId,
            viewId = from.cardEntryView.cardEntryEntity.viewId,
            user = from.cardEntryView.run {
                // A null user entity makes the !! throw NullPointerException; following and
                // blocking entities pass through as they are.
                UserEntryMapper.toUserEntry(entry, userEntryEntity!!, followingEntity, blockingEntity)
            }
        )
    }
}
