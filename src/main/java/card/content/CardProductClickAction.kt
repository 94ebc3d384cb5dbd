package card.content

import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry

/**
 * Binds the product click handler to one card, giving the two-argument form the item binding
 * expects.
 */
class CardProductClickAction(
    private val productClickHandler: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val card: CardEntryContentGrid
) : (ContentAndUserEntry, Boolean) -> Unit {
    override fun invoke(contentAndUserEntry: ContentAndUserEntry, p2: Boolean) {
        // Same forwarding as the item click, but routed to the product handler.
        productClickHandler(card, contentAndUserEntry, p2)
    }

}
