/*
 * Handles a tap on a content card by logging a "content" list event and then opening the content
 * through the cards navigator, with no product id.
 */
package app.dispatch92

import analytics.AnalyticsEvent
import app.content.mapping.PlaybackSpeed
import app.model7.CardItem
import app.model7.ContentAndUserEntry
import show.grip.presentation.main.cards.CardListViewModel

class ContentCardAction(
    val cardsPresenter: CardListViewModel,
    val position: Int,
) : (CardItem, ContentAndUserEntry, Boolean) -> Unit {
    override operator fun invoke(card: CardItem, contentAndUser: ContentAndUserEntry, incomplete: Boolean) {
        val content = contentAndUser.content
        val contentId = content.contentId
        val contentTypeCode = content.contentType.code
        // The match info key is the literal "1x" only when incomplete is true, and null otherwise.
        val speed = if (incomplete) {
            PlaybackSpeed.SPEED_1X
            "1x"
        } else {
            null
        }

        // The event is logged before navigation and carries the position given at construction.
        cardsPresenter.trackListEvent(
            loggingName = "content",
            event = AnalyticsEvent(
                contentId = contentId,
                contentType = contentTypeCode,
                matchInfoKey = speed,
                position = position,
            ),
        )
        cardsPresenter.navigator.onContentClicked(productId = null, data = content.contentKeyWithCover)
    }
}
