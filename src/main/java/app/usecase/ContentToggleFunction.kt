package app.usecase

import app.data.SubscriptionApi

class ContentToggleFunction(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<Boolean> {

    override fun invoke(param: Any?): Jy.b_2 {
        return completable((param as Boolean))
    }

    override fun completable(unread: Boolean): Jy.b_2 {
        return contentRepository.subscriptionState(unread)
    }
}
