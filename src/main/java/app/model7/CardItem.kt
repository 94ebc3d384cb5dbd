package app.model7

import show.grip.domain.model.CardKey
import show.grip.domain.model.ViewType

/**
 * One card of a card list, one subclass per kind (all in this package). label is the card's id.
 */
sealed class CardItem {
    abstract val label: String

    abstract val viewType: ViewType

    /**
     * The card's key, built on first use from label and viewType.
     */
    val cardKey: CardKey by lazy { CardKey(label, viewType) }
}
