package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Single

/**
 * Returns the repository's subscription status Single for the Long id passed to execute.
 */
class ContentByKeyLoader(private val contentRepository: SubscriptionApi) : SingleUseCase<Long, Any> {
    override fun execute(param: Long): Single<Any> {
        return contentRepository.fetchSubscriptionStatus(param)
    }
}
