/*
 * Produces a title by fetching the live item from getLiveTimer and then looking up that live's ID
 * in the exhibit map from the product repository.
 */
package app.usecase

import app.data.LiveRepository
import app.data.ProductRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

class GalnoToTitleUseCase(
    private val galnoToRepository: LiveRepository,
    private val productRepository: ProductRepository
) :
    SingleUseCase<Unit, String> {

    override fun execute(param: Unit): Single<String> {
        return observeLiveCasts(param)
    }

    /**
     * Suspends until the Single succeeds and returns its value, or throws the Single's error.
     */
    suspend fun fetchTitle(): String {
        return observeUnitAsSingle().await()
    }

    /**
     * Yields an empty string, not an error, when the map has no entry for the live ID or that
     * entry's title is null; param is unused.
     */
    private fun observeLiveCasts(param: Unit): Single<String> {
        return galnoToRepository.getLiveTimer()
            .flatMap { liveItem ->
                productRepository.observeExhibit(liveItem.liveId).map { productMap ->
                    productMap[liveItem.liveId]?.title.orEmpty()
                }
            }
    }
}
