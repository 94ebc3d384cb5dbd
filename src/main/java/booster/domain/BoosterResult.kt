package booster.domain

sealed class BoosterResult(
    open val productIds: List<String>,
) {
    companion object

    /**
     * A success always reports exactly one product id list, taken from its transaction.
     */
    data class ResultDomain(val boosterTransaction: BoosterTransaction) :
        BoosterResult(listOf(boosterTransaction.productIds))

    data class Failed(override val productIds: List<String>) : BoosterResult(productIds)
}
