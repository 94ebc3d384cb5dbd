/*
 * Groups product, target content, quantity, booster type, a nullable message and a nullable
 * prohibit-words confirmation flag.
 */
package booster.dto

import co.dalleno.booster.data.model.BoosterTypeData

data class CheckPurchaseAvailabilityData(
    val productId: String,
    val contentId: String,
    val quantity: Int,
    val message: String?,
    val prohibitWordsReplaceConfirm: Boolean?,
    val boosterProductType: BoosterTypeData
)
