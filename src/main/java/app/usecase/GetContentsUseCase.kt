/*
 * An observable use case that ignores its Unit parameter and streams the subscription list from
 * SubscriptionApi.observeSubscriptions as ContentAndUserEntry lists.
 */
package app.usecase

import app.data.SubscriptionApi
import app.model7.ContentAndUserEntry
import io.reactivex.rxjava3.core.Flowable

class GetContentsUseCase2(private val contentRepository: SubscriptionApi) :
    ObservableUseCase<Unit, List<ContentAndUserEntry>> {
    override fun execute(param: Unit): Flowable<List<ContentAndUserEntry>> =
        contentRepository.observeSubscriptions()
}
