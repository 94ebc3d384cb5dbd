/*
 * Turns a card row and its joined following-story rows into a following-story card. Each story
 * entity goes through its own toModel, and a null card text becomes an empty title.
 */
package app.mapper

import app.model7.CardEntryFollowingStory
import show.grip.data.database.model.CardEntryViewWithRelation

class FollowingStoryCardMapper constructor(
) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {
            val followingStoryEntries = followingStoryEntries
            val cardEntry = cardEntryView.cardEntryEntity

            CardEntryFollowingStory(
                cardId = cardId,
                viewId = cardEntry.viewId,
                title = cardEntry.text ?: "",
                more = cardEntry.more,
                list = ArrayList(followingStoryEntries.map { it.followingStoryEntryEntity.toModel() })
            )
        }
}
