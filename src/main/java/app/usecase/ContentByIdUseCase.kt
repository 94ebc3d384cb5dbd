/*
 * Completable use case that takes a content ID and returns what observeSubscriptionDetail gives
 * for it, unchanged.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentByIdUseCase(private val contentRepository: SubscriptionApi) :
    CompletableUseCase<String> {

    override fun execute(contentId: String): Completable {

        return contentRepository.observeSubscriptionDetail(contentId)
    }
}
