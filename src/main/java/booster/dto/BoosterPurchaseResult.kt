package booster.dto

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

    companion object
}
