/*
 * Holds a card showing one review with its user and product, plus a subtitle and an optional
 * background image URL; its label reads cardId.
 */
package app.model7

import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.domain.model.ViewType

data class CardEntryReview(
    val cardId: String,
    val viewId: String,
    val reviewWithUserAndProductEntry: ReviewWithUserAndProductEntry,
    val subtitle: String,
    val bgImageUrl: String?
) : CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType = ViewType.REVIEW
}
