/*
 * Wraps the sponsorship details that CreatePurchaseTransactionRequest carries as its data field.
 */
package co.dalleno.booster.data.source.remote.model.request

import androidx.annotation.Keep

@Keep
data class CreatePurchaseTransactionDataRequest(
    val sponsorship: CreatePurchaseTransactionSponsorshipRequest,
)
