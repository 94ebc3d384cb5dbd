/*
 * Fetches a web destination by passing the stored productId and referrer to the feed API's
 * fetchFeedWithReferrer Single.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ContentFeedApi
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestination

class ProductWebUseCase(private val webRepository: ContentFeedApi) :
    SingleUseCase<Unit, WebDestination> {
    // Both must be set before the use case is executed.
    lateinit var productId: String
    lateinit var referrer: Referrer

    public override fun execute(param: Unit): Single<WebDestination> {
        // If either property is still unassigned, this throws UninitializedPropertyAccessException
        // inside execute, before any Single is returned.
        return webRepository.fetchFeedWithReferrer(productId, referrer)
    }
}
