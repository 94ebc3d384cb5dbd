package booster.usecases

import booster.domain.BoosterTransactionDomain
import booster.domain.ProcessPurchaseResultDomain
import booster.dto.ProcessPurchaseResultData

internal class ProcessPurchaseResultMapper :
    (ProcessPurchaseResultData) -> ProcessPurchaseResultDomain {

    /**
     * Failed keeps only its product ids. Success converts its booster transaction. With no else
     * branch, a new subtype needs a branch here.
     */
    override fun invoke(purchaseResult: ProcessPurchaseResultData): ProcessPurchaseResultDomain =
        when (purchaseResult) {
            is ProcessPurchaseResultData.Failed -> ProcessPurchaseResultDomain.FailedResult(
                purchaseResult.productIds
            )

            is ProcessPurchaseResultData.Success -> ProcessPurchaseResultDomain.TransactionResult(
                BoosterTransactionDomain.factory.fromModel(purchaseResult.boosterTransaction)
            )
        }
}
