package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ContentFeedApi
import show.grip.domain.model.Referrer

class ProductWebUseCase(private val webRepository: ContentFeedApi) :
    SingleUseCase<Unit, Any> {
    // Both must be set before the use case is executed.
    lateinit var productId: String
    lateinit var referrer: Referrer

    public override fun execute(param: Unit): Single<Any> {
        return webRepository.fetchFeedWithReferrer(productId, referrer)
    }
}
