package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class ContentStreamUseCase(
    private val contentRepository: SubscriptionApi
) : LoadMoreUseCase<Unit, ListChannel<ContentModel>>() {

    /**
     * Both updating the flag and reading content go to the same repository, so a flag change is
     * expected to show up in the observed list.
     */
    override fun updateFlag(param: Unit, flag: Boolean): Completable {
        return contentRepository.fetchSubscriptionAvailability(flag)
    }

    override fun observeContent(param: Unit): Flowable<ListChannel<ContentModel>> {
        return contentRepository.subscriptionRepository()
    }
}
