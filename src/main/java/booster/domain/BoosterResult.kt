package booster.domain

sealed class BoosterResult(
    open val productIds: List<String>,
) {
    companion object

    /**
     * A success always reports a list of exactly one product id, taken from its transaction.
     */
    data class ResultDomain(val boosterTransaction: BoosterTransactionDomain) :
        BoosterResult(listOf(boosterTransaction.productId))

    data class Failed(override val productIds: List<String>) : BoosterResult(productIds)
}
