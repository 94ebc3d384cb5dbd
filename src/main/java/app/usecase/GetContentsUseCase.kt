package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Flowable

class GetContentsUseCase2(private val contentRepository: SubscriptionApi) :
    ObservableUseCase<Unit, List<Any>> {
    override fun execute(param: Unit): Flowable<List<Any>> =
        contentRepository.observeSubscriptions()
}
