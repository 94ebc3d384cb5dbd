/*
 * Adapts a two-argument banner click into the product click handler, binding it to the card it was
 * built with.
 */
package card.content

import app.lifecycle3.BannerClickListener
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry

class CardProductClickAction(
    private val productClickHandler: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val card: CardEntryContentGrid
) : BannerClickListener {
    /**
     * The unchecked casts throw if the entry is not a ContentAndUserEntry or the flag is null or
     * not a Boolean.
     */
    override fun invoke(contentAndUserEntry: Any?, p2: Any?) {
        productClickHandler(card, contentAndUserEntry as ContentAndUserEntry, p2 as Boolean)
    }

}
