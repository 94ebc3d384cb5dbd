/*
 * Returns the feed for the product id and referrer fixed at construction. The Unit parameter is
 * ignored and the result is untyped.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.Referrer

class WebPageUseCase(
    private val webRepository: ContentFeedApi,
    private val productId: String,
    private val referrer: Referrer
) : SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return webRepository.observeFeedWithReferrer(productId, referrer)
    }
}
