/*
 * Passes the content id straight to fetchSubscriptionPrice, so completion and errors come only
 * from that call.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentByIdUseCase4(
    private val contentRepository: SubscriptionApi
): CompletableUseCase<String> {
    override fun execute(contentId: String): Completable {
        return contentRepository.fetchSubscriptionPrice(contentId)
    }
}
