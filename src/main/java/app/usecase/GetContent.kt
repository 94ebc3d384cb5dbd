/*
 * Forwards a content id string to SubscriptionApi.fetchSubscription and returns the resulting
 * Completable unchanged.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class GetContent(private val contentRepository: SubscriptionApi) : CompletableUseCase<String> {
    override fun execute(contentId: String): Completable {
        return contentRepository.fetchSubscription(contentId)
    }
}
