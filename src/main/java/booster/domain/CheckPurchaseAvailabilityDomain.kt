/*
 * A value holder for product, content, quantity (default 1), an optional message and flag, and
 * booster type.
 */
package booster.domain

data class CheckPurchaseAvailabilityDomain(
    val productId: String,
    val contentId: String,
    val quantity: Int = 1,
    val message: String?,
    val prohibitWordsReplaceConfirm: Boolean?,
    val boosterProductType: BoosterType,
)
