package usecase

import app.data.ContentFeedApi
import app.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.WebDestination

/**
 * The live product list dialog's page factory: one use case per live, loading the live's products
 * page (`ContentFeedApi.fetchFeedSection`), opened at [initPage]'s product when one is given.
 */
class GetGalnoToProductsWebDestinationFactory(private val webRepository: ContentFeedApi) {

    fun create(liveId: String, initPage: String?): SingleUseCase<Unit, WebDestination> = object : SingleUseCase<Unit, WebDestination> {
        override fun execute(param: Unit): Single<WebDestination> = webRepository.fetchFeedSection(liveId, initPage)
    }
}
