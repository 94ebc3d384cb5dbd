package usecase

import app.data.ContentFeedApi
import app.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.WebDestination

/**
 * The usable coupon dialog's page factory: one use case per content, loading the content's coupon
 * page (`ContentFeedApi.fetchFeedSearch`).
 */
class ProductCategoryResponseMapper(private val webRepository: ContentFeedApi) {

    fun create(contentId: String): SingleUseCase<Unit, WebDestination> = object : SingleUseCase<Unit, WebDestination> {
        override fun execute(param: Unit): Single<WebDestination> =
            webRepository.fetchFeedSearch(contentId).map { it as WebDestination }
    }
}
