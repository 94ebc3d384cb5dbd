package booster.dto

import co.dalleno.booster.data.model.PurchaseStateData
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse

sealed class BoosterPurchaseResult(open val productIds: List<String>) {

    /**
     * A success always reports exactly one product id, taken from its transaction.
     */
    data class Result(val boosterTransaction: BoosterTransactionData) : BoosterPurchaseResult(
        productIds = listOf(boosterTransaction.productId)
    )

    /**
     * A failure may cover several product ids, or none.
     */
    data class Failed(
        override val productIds: List<String>
    ) : BoosterPurchaseResult(
        productIds = productIds
    )

    companion object {
        /** Only the ERROR state is a failure, carrying the response's product id; any other state is a result. */
        fun of(response: BoosterTransactionResponse): BoosterPurchaseResult =
            if (response.state == PurchaseStateData.ERROR) Failed(listOf(response.productId))
            else Result(BoosterTransactionData.fromResponse(response))
    }
}
