/*
 * Returns the repository's subscription-plan Flowable for the given content id directly, with no
 * operators added.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Flowable

class ContentByIdUseCase3(private val contentRepository: SubscriptionApi) :
    ObservableUseCase<Long, Any> {

    override fun execute(contentId: Long): Flowable<Any> =
        contentRepository.fetchSubscriptionPlan(contentId)

}
