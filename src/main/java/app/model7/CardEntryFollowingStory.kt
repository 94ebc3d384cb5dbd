package app.model7

import show.grip.domain.model.FollowingStoryEntry
import show.grip.domain.model.ViewType

data class CardEntryFollowingStory(
    override val cardId: String,
    val viewId: String,
    val title: String,
    val more: Boolean,
    val list: ArrayList<FollowingStoryEntry>
) : CardItem() {
    override val viewType: ViewType
        get() = ViewType.FOLLOWING_STORY
}
