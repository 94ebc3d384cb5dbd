/*
 * Card item for a titled row of following stories with a more flag; its label is the card id and
 * its view type is always following story.
 */
package app.model7

import show.grip.domain.model.FollowingStoryEntry
import show.grip.domain.model.ViewType

data class CardEntryFollowingStory(
    val cardId: String,
    val viewId: String,
    val title: String,
    val more: Boolean,
    val list: ArrayList<FollowingStoryEntry>
) : CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType
        get() = ViewType.FOLLOWING_STORY
}
