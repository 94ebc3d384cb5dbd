/*
 * Hands the Boolean to the subscription repository's fetchSubscriptionFlag and returns its
 * Completable unchanged.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentToggleUseCase(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<Boolean> {

    override fun execute(param: Boolean): Completable {
        return contentRepository.fetchSubscriptionFlag(param)
    }
}
