/*
 * Wraps a repository purchase query as a single-value use case: execute unpacks Param, calls the
 * repository once, and maps the value it emits to a domain result. The injected debug menu is not
 * stored.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import debugmenu.DebugMenu
import io.reactivex.rxjava3.core.Single
import app.usecase.SingleUseCase
import booster.domain.BoosterResult

public class BannerUpdater(
    public val boosterRepository: DatabaseApi,
    debugMenu: DebugMenu
)           :
    SingleUseCase<BannerUpdater.Param, BoosterResult> {

    /**
     * Returns the repository's purchase result for the given transaction, token and product ids,
     * converted by ProcessPurchaseResultMapper.
     */
    override fun execute(param: Param): Single<BoosterResult> =
        with(param) {
            // The mapper is itself a function type, so an instance passes straight to map; an
            // error from the query skips the mapper and reaches the subscriber.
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
