package card.content

import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry

/**
 * Binds a click handler to one card, so the item binding can call it with only the entry and the
 * flag.
 */
class CardClickAction(
    private val clickHandler: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val card: CardEntryContentGrid
) : (ContentAndUserEntry, Boolean) -> Unit {
    override fun invoke(contentAndUserEntry: ContentAndUserEntry, p2: Boolean) {
        // The bound card is passed first; the flag is forwarded unchanged.
        clickHandler(card, contentAndUserEntry, p2)
    }

}
