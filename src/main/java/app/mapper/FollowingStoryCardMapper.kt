package app.mapper

import app.model7.CardEntryFollowingStory
import show.grip.data.database.model.CardEntryViewWithRelation

/**
 * Builds the following story card from the card row and its story entries only.
 */
class FollowingStoryCardMapper constructor(
) : EntryRelationMapper<CardEntryViewWithRelation, CardEntryFollowingStory>() {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {
            val followingStoryEntries = followingStoryEntries
            val cardEntry = cardEntryView.cardEntryEntity

            CardEntryFollowingStory(
                id = cardId,
                viewId = cardEntry.viewId,
                title = cardEntry.text ?: "",
                viewType = cardEntry.more,
                userEntries = followingStoryEntries.map { it.followingStoryEntryEntity.toModel() }
            )
        }
}
