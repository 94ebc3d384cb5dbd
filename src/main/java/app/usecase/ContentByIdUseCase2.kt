/*
 * Returns the subscription repository's observeSubscription Completable for a content id as is,
 * adding no steps.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentByIdUseCase2(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<String> {

    override fun execute(contentId: String): Completable {
        return contentRepository.observeSubscription(contentId)
    }
}
