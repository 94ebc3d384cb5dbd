/*
 * Handles opening a story from a following-story card by passing the story id to the navigator as
 * a scheme, then logging a "story" event keyed by the card's view id.
 */
package app.dispatch92

import analytics.AnalyticsEvent
import app.model7.CardEntryFollowingStory
import app.model7.CardItem
import app.story.domain.StoryType
import show.grip.presentation.main.cards.CardListViewModel

class StoryViewAction(
    val cardsPresenter: CardListViewModel,
    val card: CardItem,
) : (String, Int) -> Unit {
    override operator fun invoke(storyId: String, position: Int) {
        val navigator = cardsPresenter.navigator
        // Touches the story type companion before handing the story id to the navigator.
        StoryType.Companion
        navigator.onSchemeReceived(storyId)

        // The card must be a CardEntryFollowingStory. Any other card throws here, after navigation
        // has already run.
        cardsPresenter.trackEvent(
            matchInfoKey = "viewId.${(card as CardEntryFollowingStory).viewId}",
            loggingName = "story",
            event = AnalyticsEvent(position = position, storyId = storyId),
        )
    }
}
