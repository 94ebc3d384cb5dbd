/*
 * Adapts a two-argument banner click into the card click handler, passing along the card it was
 * built with.
 */
package card.content

import app.lifecycle3.BannerClickListener
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry

class CardClickAction(
    private val clickHandler: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val card: CardEntryContentGrid
) : BannerClickListener {
    /**
     * Both arguments are cast without checks, so a null or a value of another type throws here
     * instead of reaching the handler.
     */
    override fun invoke(contentAndUserEntry: Any?, p2: Any?) {
        clickHandler(card, contentAndUserEntry as ContentAndUserEntry, p2 as Boolean)
    }

}
