/*
 * Maps a booster transaction API response to BoosterTransactionData by calling fromResponse on the
 * companion held as the function reference's receiver.
 */
package app.booster.repository

import booster.dto.BoosterTransactionData
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps API response to domain BoosterTransactionData. */
internal class TransactionMapper(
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
        // Both casts throw if the reference was bound to another receiver or if the argument is
        // not a BoosterTransactionResponse.
        return (receiver as BoosterTransactionData.Companion).let { companion ->
            companion.fromResponse(p1 as BoosterTransactionResponse)
        }
    }
}
