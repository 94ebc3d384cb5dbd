/*
 * Handles a tap on a content card that may carry a product by logging a "content.product" list
 * event and then opening the content through the cards navigator with that product's id.
 */
package app.dispatch92

import analytics.AnalyticsEvent
import app.content.mapping.PlaybackSpeed
import app.model7.CardItem
import app.model7.ContentAndUserEntry
import show.grip.presentation.main.cards.CardListViewModel

class ContentProductCardAction(
    val cardsPresenter: CardListViewModel,
    val position: Int,
) : (CardItem, ContentAndUserEntry, Boolean) -> Unit {
    override operator fun invoke(card: CardItem, contentAndUser: ContentAndUserEntry, incomplete: Boolean) {
        val content = contentAndUser.content
        val contentId = content.contentId
        val contentTypeCode = content.contentType.code
        val product = contentAndUser.product
        // The product may be null, and then productId is null both in the event's watchTypeName
        // and in the navigation call.
        val productId = product?.productId
        // The match info key is "1x" when incomplete is true, and null otherwise.
        val speed = if (incomplete) {
            PlaybackSpeed.SPEED_1X
            "1x"
        } else {
            null
        }

        cardsPresenter.trackListEvent(
            loggingName = "content.product",
            event = AnalyticsEvent(
                contentId = contentId,
                contentType = contentTypeCode,
                watchTypeName = productId,
                matchInfoKey = speed,
                position = position,
            ),
        )
        // Unlike the plain content card action, this one passes the product id to the navigator.
        cardsPresenter.navigator.onContentClicked(productId = product?.productId, data = content.contentKeyWithCover)
    }
}
