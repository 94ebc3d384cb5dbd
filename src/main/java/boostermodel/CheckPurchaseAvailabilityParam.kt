package boostermodel

import booster.domain.BoosterType

/** What the server checks before a booster purchase starts: the product, the content, the message, and its type. */
data class CheckPurchaseAvailabilityParam(
    val productId: String,
    val contentId: String,
    val message: String,
    val isProgressing: Boolean,
    val type: BoosterType,
)
