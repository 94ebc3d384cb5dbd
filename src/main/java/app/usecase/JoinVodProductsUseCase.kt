/*
 * Runs the search-history and product-coupon requests for one VOD id together, then logs a
 * join_livevod content event.
 */
package app.usecase

import app.analytics2.GripLogger
import app.data.ProductRepository
import app.data.SearchApi
import io.reactivex.rxjava3.core.Completable

class JoinVodProductsUseCase(
    private val vodRepository: SearchApi,
    private val productRepository: ProductRepository,
    val gripLogger: GripLogger
): CompletableUseCase<String> {
    override fun execute(vodId: String): Completable {
        // mergeArray subscribes to both sources at once and completes only after each one
        // completes; if either errors, doOnComplete never runs and nothing is logged.
        return Completable.mergeArray(
            vodRepository.fetchSearchHistory(vodId),
            productRepository.fetchProductCoupon(vodId)
        ).doOnComplete { gripLogger.logContentEvent("join_livevod", vodId) }
    }
}
