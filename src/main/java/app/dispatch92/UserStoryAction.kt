/*
 * Handles a user tap on a following-story card by asking the card list store to load that user's
 * cards, then logging a "user" event with both ids.
 */
package app.dispatch92

import analytics.AnalyticsEvent
import app.model7.CardEntryFollowingStory
import app.model7.CardItem
import show.grip.presentation.main.cards.CardListViewModel

class UserStoryAction(
    val storyListener: CardListViewModel.CardListStore,
    val cardsPresenter: CardListViewModel,
    val card: CardItem,
) : (String, String) -> Unit {
    override operator fun invoke(userId: String, storyId: String) {
        storyListener.loadCards(userId)

        // The card must be a CardEntryFollowingStory. Other cards throw here, after loading has
        // started.
        cardsPresenter.trackEvent(
            matchInfoKey = "viewId.${(card as CardEntryFollowingStory).viewId}",
            loggingName = "user",
            event = AnalyticsEvent(userId = userId, storyId = storyId),
        )
    }
}
