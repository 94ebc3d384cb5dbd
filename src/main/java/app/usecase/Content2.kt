package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Flowable

class Content2(
    private val contentRepository: SubscriptionApi
) : ObservableUseCase<Unit, Boolean> {
    /**
     * Streams a Boolean (whether contents are open); the Unit parameter carries nothing.
     */
    override fun execute(param: Unit) =
        contentRepository.observeSubscriptionCount()
}
