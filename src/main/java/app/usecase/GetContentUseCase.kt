/*
 * A load-more use case whose contentId is fixed at construction and whose Unit parameter is
 * ignored. fetchOnce forwards isRefresh to the repository, and observeWithLoading supplies the
 * stream.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class GetContentUseCase2(
    private val contentRepository: SubscriptionApi,
    private val contentId: Long
) : LoadMoreUseCase2<Unit, SubscriptionFlow>() {

    override fun fetchOnce(param: Unit, isRefresh: Boolean): Completable =
        contentRepository.observeSubscriptionAvailability(contentId, isRefresh)

    /**
     * Each plan emission is replaced by the constant SUBSCRIPTION_OFFER.OFFERS, so the plan's own
     * value is discarded.
     */
    override fun observeWithLoading(param: Unit): Flowable<SubscriptionFlow> =
        contentRepository.fetchSubscriptionPlan(contentId).map { SUBSCRIPTION_OFFER.OFFERS }

}
