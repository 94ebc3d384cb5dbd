/*
 * Pairs a store type code and product id with nested sponsorship data to form a
 * purchase-transaction request.
 */
package co.dalleno.booster.data.source.remote.model.request

import androidx.annotation.Keep

@Keep
data class CreatePurchaseTransactionRequest(
    val storeType: Int,
    val productId: String,
    val data: CreatePurchaseTransactionDataRequest,
)
