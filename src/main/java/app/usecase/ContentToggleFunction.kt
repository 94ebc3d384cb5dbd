/*
 * Passes the Boolean parameter straight to subscriptionState and returns its Completable without
 * adding any logic.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.SubscriptionApi

class ContentToggleFunction(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<Boolean> {

    override fun execute(unread: Boolean): Completable {
        return contentRepository.subscriptionState(unread)
    }
}
