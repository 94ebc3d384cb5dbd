/*
 * Turns a booster transaction response into a purchase result through a function reference bound
 * to the BoosterPurchaseResult companion. It chooses between a failure that carries the product id
 * and a result that carries the mapped transaction.
 */
package app.booster.repository

import booster.dto.BoosterPurchaseResult
import booster.dto.BoosterTransactionData
import co.dalleno.booster.data.model.PurchaseStateData
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps BoosterTransactionResponse to BoosterPurchaseResult. */
internal class TransactionStateMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    sig,
    flags,
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return (receiver as BoosterPurchaseResult.Companion).let {
            val response = p1 as BoosterTransactionResponse
            // Only the ERROR state counts as failure; every other state, pending ones too, maps to
            // Result.
            if (response.state == PurchaseStateData.ERROR) {
                // A failure keeps only the product id, as a one-element list; the rest of the
                // response is dropped.
                BoosterPurchaseResult.Failed(
                    productIds = listOf(response.productId),
                )
            } else {
                // For every state other than ERROR, the whole response is converted with
                // BoosterTransactionData.fromResponse, the same call TransactionMapper makes.
                BoosterPurchaseResult.Result(
                    boosterTransaction = BoosterTransactionData.fromResponse(response),
                )
            }
        }
    }
}
