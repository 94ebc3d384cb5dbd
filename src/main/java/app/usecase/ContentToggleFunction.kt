package app.usecase

import app.data.SubscriptionApi

class ContentToggleFunction(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<Boolean> {

    override fun invoke(param: Any?): Jy.b_2 {
        return execute((param as Boolean))
    }

    override fun execute(unread: Boolean): Jy.b_2 {
        return contentRepository.subscriptionState(unread)
    }
}
