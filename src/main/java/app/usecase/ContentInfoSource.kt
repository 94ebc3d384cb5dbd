package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Pairs a one-shot load with a stream for the contentId fixed at construction, and both methods
 * ignore their Unit parameter.
 */
class ContentInfoSource(private val contentRepository: SubscriptionApi, private val contentId: Long) : LoadMoreUseCase<Unit, Any>() {
    /**
     * Forwards retryEnabled unchanged, so any retry behaviour is decided in the repository.
     */
    override fun fetch(param: Unit, retryEnabled: Boolean): Completable {
        return contentRepository.fetchSubscriptionFlagById(contentId, retryEnabled)
    }

    override fun observe(param: Unit): Flowable<List<Any>> {
        return contentRepository.observeSubscriptionPrice(contentId)
    }
}
