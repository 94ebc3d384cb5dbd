package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Flowable

class GetContentsUseCase2(private val contentRepository: SubscriptionApi) :
    ObservableUseCase<Unit, ContentFlow> {
    override fun execute(param: Unit): Flowable<ContentFlow> =
        contentRepository.observeSubscriptions()
}
