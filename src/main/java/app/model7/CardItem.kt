package app.model7

import show.grip.domain.model.CardKey
import show.grip.domain.model.ViewType

/**
 * One card of a card list. label is the card's id.
 */
abstract class CardItem {
    abstract val label: String

    abstract val viewType: ViewType

    /**
     * The card's key, built on first use from label and viewType.
     */
    val cardKey: CardKey by lazy { CardKey(label, viewType) }
}
