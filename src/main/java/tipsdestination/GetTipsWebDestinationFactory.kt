package tipsdestination

import app.data.ContentFeedApi
import app.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.WebDestination

/**
 * The tips dialog's page factory: one use case per content, loading the content's tips page (the
 * page `ContentFeedApi.fetchFeedByOwner` opens at one tip, here without a tip).
 */
class GetTipsWebDestinationFactory(private val webRepository: ContentFeedApi) {

    fun create(contentId: String): SingleUseCase<Unit, WebDestination> = object : SingleUseCase<Unit, WebDestination> {
        override fun execute(param: Unit): Single<WebDestination> =
            webRepository.observeFeedByKey("https://www.shopcast.example/content/$contentId/tips")
    }
}
