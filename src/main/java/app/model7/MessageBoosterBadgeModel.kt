/*
 * Pairs a message booster type with its integer price.
 */
package app.model7

import show.grip.domain.model.MessageBoosterType

data class MessageBoosterBadgeModel(
    val type: MessageBoosterType,
    val price: Int
)
