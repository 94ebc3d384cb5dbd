package booster.usecases

import app.booster.repository.DatabaseApi
import debugmenu.DebugMenu
import app.paging.Cursor2
import app.usecase.SingleUseCase
import booster.domain.ProcessPurchaseResultDomain

public class BannerUpdater(
    public val boosterRepository: DatabaseApi,
    debugMenu: DebugMenu
)           :
    SingleUseCase<BannerUpdater.Param, Cursor2<ProcessPurchaseResultDomain>> {

    /**
     * Returns the repository's paged results for the given transaction, token and product ids,
     * with each item converted by ProcessPurchaseResultMapper.
     */
    override fun process(param: Param): Cursor2<ProcessPurchaseResultDomain> =
        with(param) {
            val pagedList = boosterRepository.queryPaged(transactionId, purchaseToken, productIds)
                .map(
                    ProcessPurchaseResultMapper()
                )

            pagedList
        }

    public data class Param(
        public val transactionId: String,
        public val purchaseToken: String,
        public val productIds: ArrayList<String>
    ) {}

}
