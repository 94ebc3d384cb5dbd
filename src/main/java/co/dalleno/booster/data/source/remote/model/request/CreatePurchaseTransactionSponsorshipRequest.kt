/*
 * Sponsorship details nested inside a purchase transaction; message and the prohibit-words
 * confirmation flag are nullable, so callers may leave them unset.
 */
package co.dalleno.booster.data.source.remote.model.request

import androidx.annotation.Keep

@Keep
data class CreatePurchaseTransactionSponsorshipRequest(
    val boosterProductType: String,
    val quantity: Int,
    val contentId: String,
    val message: String?,
    val prohibitWordsReplaceConfirm: Boolean?,
)
