package booster.usecases

import booster.domain.BoosterTransactionDomain
import booster.domain.BoosterResult
import booster.dto.BoosterPurchaseResult

internal class ProcessPurchaseResultMapper :
    (BoosterPurchaseResult) -> BoosterResult {

    /**
     * Failed keeps only its product ids. Result converts its booster transaction. With no else
     * branch, a new subtype needs a branch here.
     */
    override fun invoke(purchaseResult: BoosterPurchaseResult): BoosterResult =
        when (purchaseResult) {
            is BoosterPurchaseResult.Failed -> BoosterResult.Failed(
                purchaseResult.productIds
            )

            is BoosterPurchaseResult.Result -> BoosterResult.ResultDomain(
                BoosterTransactionDomain.fromModel(purchaseResult.boosterTransaction)
            )
        }
}
